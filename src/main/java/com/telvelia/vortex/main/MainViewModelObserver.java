/*
 * Receives observed values and forwards each one, cast to List, to the observer returned by
 * MainViewModel.getOnDeviceListChanged().
 */
package com.telvelia.vortex.main;

import androidx.lifecycle.Observer;

import java.util.List;

public final class MainViewModelObserver implements Observer {
    public final int which;
    public final MainViewModel viewModel;

    public MainViewModelObserver(MainViewModel mainViewModel, int which) {
        this.which = which;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // The inner observer is fetched from the view model on every change rather than cached. A
        // non-null value that is not a List throws ClassCastException.
        this.viewModel.getOnDeviceListChanged().onChanged((List) obj);
    }
}
