/*
 * Gives typed access to the QR-code scanning screen and to the add-device view model bound to it.
 * The screen holds a scanner view from the journeyapps barcode library, along with a cancel
 * button, an enter-device-id button, help and description texts, and a full-screen block with a
 * loading indicator. The inflate overloads create the tree from the scan layout, and the bind
 * overloads wrap an existing one. All of them route through the base class, which returns the
 * concrete subclass, and the model is passed in through setViewModel.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.telvelia.vortex.R;
import com.telvelia.vortex.adddevice.AddDeviceViewModel;

/**
 * Each public view field is final and non-null and is assigned exactly once by the constructor.
 */
public abstract class FragmentScanQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addDeviceByQRcodeView;

  @NonNull
  public final ConstraintLayout barcodeOperationLayout;

  @NonNull
  public final ImageView cancelButton;

  /**
   * A DecoratedBarcodeView from the journeyapps barcode library; callers drive it directly through
   * this reference.
   */
  @NonNull
  public final DecoratedBarcodeView decoratedBarcodeView;

  @NonNull
  public final Button enterDeviceIdButton;

  /**
   * The block view and the progress bar are stored as separate references, so each can be shown or
   * hidden on its own.
   */
  @NonNull
  public final View fullScreenBlock;

  @NonNull
  public final ProgressBar fullScreenLoading;

  @NonNull
  public final TextView helpMeFindTheCode;

  @NonNull
  public final TextView scanQrCodeDescriptionText1;

  @NonNull
  public final TextView scanQrCodeDescriptionText2;

  @NonNull
  public final TextView scanQrCodeText;

  @NonNull
  public final ConstraintLayout scannerView;

  /**
   * Remains null until setViewModel stores a model.
   */
  @Bindable
  protected AddDeviceViewModel mViewModel;

  /**
   * Parameters arrive in the same order as the fields they fill, after the base constructor has
   * run.
   */
  public FragmentScanQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addDeviceByQRcodeView, ConstraintLayout barcodeOperationLayout,
      ImageView cancelButton, DecoratedBarcodeView decoratedBarcodeView,
      Button enterDeviceIdButton, View fullScreenBlock, ProgressBar fullScreenLoading,
      TextView helpMeFindTheCode, TextView scanQrCodeDescriptionText1,
      TextView scanQrCodeDescriptionText2, TextView scanQrCodeText, ConstraintLayout scannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceByQRcodeView = addDeviceByQRcodeView;
    this.barcodeOperationLayout = barcodeOperationLayout;
    this.cancelButton = cancelButton;
    this.decoratedBarcodeView = decoratedBarcodeView;
    this.enterDeviceIdButton = enterDeviceIdButton;
    this.fullScreenBlock = fullScreenBlock;
    this.fullScreenLoading = fullScreenLoading;
    this.helpMeFindTheCode = helpMeFindTheCode;
    this.scanQrCodeDescriptionText1 = scanQrCodeDescriptionText1;
    this.scanQrCodeDescriptionText2 = scanQrCodeDescriptionText2;
    this.scanQrCodeText = scanQrCodeText;
    this.scannerView = scannerView;
  }

  /**
   * Each subclass decides whether storing the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AddDeviceViewModel viewModel);

  @Nullable
  public AddDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the new root detached.
    return ViewDataBinding.<FragmentScanQrCodeBinding>inflateInternal(inflater, R.layout.fragment_scan_qr_code, null, false, component);
  }

  @NonNull
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root as part of inflation.
    return ViewDataBinding.<FragmentScanQrCodeBinding>inflateInternal(inflater, R.layout.fragment_scan_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanQrCodeBinding bind(@NonNull View view) {
    // Wraps an already inflated tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of the scan layout.
    return (FragmentScanQrCodeBinding)bind(component, view, R.layout.fragment_scan_qr_code);
  }
}
