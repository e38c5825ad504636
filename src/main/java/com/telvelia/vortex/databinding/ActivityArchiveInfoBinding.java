/*
 * Declares the view handles and the bound ArchiveInfo variable for the archive information
 * screen's data-binding layout, and leaves the binding logic to a subclass. The constructor fills
 * the public fields once from views found in the inflated layout; eight of these fields are
 * bindings of included row layouts rather than plain views. Each static inflate and bind method
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.activity_archive_info, and the
 * overloads without a component supply DataBindingUtil's default one. Callers set the data through
 * setArchiveInfo and read it back through getArchiveInfo.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvelia.vortex.R;
import com.telvelia.vortex.archive.ArchiveInfo;

public abstract class ActivityArchiveInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton close;
    @NonNull
    public final TextView createdByTextview;
    @NonNull
    public final ConstraintLayout creatorLayout;
    /**
     * Each ArchiveInfoItemRowBinding field is the binding of one included row, so that row's title
     * and content are set through the binding rather than through a view.
     */
    @NonNull
    public final ArchiveInfoItemRowBinding dateOfArchivedLayout;
    @NonNull
    public final ArchiveInfoItemRowBinding dateOfFootageLayout;
    @NonNull
    public final ArchiveInfoItemRowBinding deviceNameLayout;
    @NonNull
    public final TextView email;
    @NonNull
    public final ArchiveInfoItemRowBinding fileNameLayout;
    @NonNull
    public final ArchiveInfoItemRowBinding groupLayout;
    @NonNull
    public final TextView headShot;
    @NonNull
    public final TextView info;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final View informationDivider;
    @NonNull
    public final ConstraintLayout informationTitleLayout;
    @NonNull
    public final ConstraintLayout informationView;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final ArchiveInfoItemRowBinding nvrNameLayout;
    @NonNull
    public final ArchiveInfoItemRowBinding videoLengthLayout;
    @NonNull
    public final ArchiveInfoItemRowBinding videoSizeLayout;

    /**
     * Holds the last value passed to setArchiveInfo; this class only reads it, and the subclass
     * writes it.
     */
    @Bindable
    protected ArchiveInfo mArchiveInfo;

    /**
     * _localFieldCount tells the base class how many observable objects this binding watches; the
     * remaining arguments are stored unchanged in the matching final fields.
     */
    public ActivityArchiveInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton close, TextView createdByTextview, ConstraintLayout creatorLayout, ArchiveInfoItemRowBinding dateOfArchivedLayout, ArchiveInfoItemRowBinding dateOfFootageLayout, ArchiveInfoItemRowBinding deviceNameLayout, TextView email, ArchiveInfoItemRowBinding fileNameLayout, ArchiveInfoItemRowBinding groupLayout, TextView headShot, TextView info, ConstraintLayout infoLayout, View informationDivider, ConstraintLayout informationTitleLayout, ConstraintLayout informationView, TextView nickName, ArchiveInfoItemRowBinding nvrNameLayout, ArchiveInfoItemRowBinding videoLengthLayout, ArchiveInfoItemRowBinding videoSizeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.createdByTextview = createdByTextview;
        this.creatorLayout = creatorLayout;
        this.dateOfArchivedLayout = dateOfArchivedLayout;
        this.dateOfFootageLayout = dateOfFootageLayout;
        this.deviceNameLayout = deviceNameLayout;
        this.email = email;
        this.fileNameLayout = fileNameLayout;
        this.groupLayout = groupLayout;
        this.headShot = headShot;
        this.info = info;
        this.infoLayout = infoLayout;
        this.informationDivider = informationDivider;
        this.informationTitleLayout = informationTitleLayout;
        this.informationView = informationView;
        this.nickName = nickName;
        this.nvrNameLayout = nvrNameLayout;
        this.videoLengthLayout = videoLengthLayout;
        this.videoSizeLayout = videoSizeLayout;
    }

    /**
     * ActivityArchiveInfoBindingImpl implements this by storing the value and scheduling a rebind;
     * null is accepted.
     */
    public abstract void setArchiveInfo(@Nullable ArchiveInfo archiveInfo);

    @Nullable
    public ArchiveInfo getArchiveInfo() {
        return mArchiveInfo;
    }

    @NonNull
    public static ActivityArchiveInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so inflating with a parent and
        // attachToRoot behaves like the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityArchiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityArchiveInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<ActivityArchiveInfoBinding>inflateInternal(inflater, R.layout.activity_archive_info, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityArchiveInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityArchiveInfoBinding>inflateInternal(inflater, R.layout.activity_archive_info, root, attachToRoot, component);
    }

    public static ActivityArchiveInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityArchiveInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type, so the view passed in should be
        // the root of an activity_archive_info layout.
        return (ActivityArchiveInfoBinding) ViewDataBinding.bind(component, view, R.layout.activity_archive_info);
    }
}
