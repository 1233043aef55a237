package app.callbacks2

import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel
import com.jalletia.one.facility.model.InviteSettingInfo

/** Returns the cached invite settings, if any. */
fun InMemoryCacheViewModel.getInviteSetting(): InviteSettingInfo? =
    this["#_elf#isi_#"] as InviteSettingInfo?
