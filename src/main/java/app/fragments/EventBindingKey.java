package app.fragments;

import androidx.fragment.app.Fragment;

/**
 * The screen that the Building tab's tenant account name opens (app.accountsetup.SwitchAccountClickListener and
 * MainActivityLaunchClickListener navigate to it). Its callers only create it; it has no view of its own.
 */
public final class EventBindingKey extends Fragment {
}
