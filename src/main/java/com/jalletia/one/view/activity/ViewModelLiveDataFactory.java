/*
 * Creates a new, empty MutableLiveData for a view model. The view model is only touched through
 * getClass, which throws NullPointerException when it is null.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel;

import androidx.lifecycle.MutableLiveData;

public final class ViewModelLiveDataFactory {
    public static MutableLiveData createLiveData(ObtaVoViewModel viewModel) {
        viewModel.getClass();
        return new MutableLiveData<>();
    }

    /** createLiveData under the name the Kotlin callers use. */
    public static MutableLiveData create(ObtaVoViewModel viewModel) {
        return createLiveData(viewModel);
    }
}
