/*
 * Binds the fragment_archiving_files layout to its views and to one data variable, an
 * ArchiveFileProvider. The static inflate and bind methods pass the layout resource to
 * ViewDataBinding and return the concrete subclass, whose constructor fills the final public view
 * fields once. The provider is held in a protected field that starts null and changes only through
 * the abstract setter, which leaves the subclass to decide how a new value affects the views.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvelia.vortex.R;
import com.telvelia.vortex.archive.ArchiveFileProvider;

public abstract class FragmentArchivingFilesBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton archivingFilesBack;

    @NonNull
    public final View archivingFilesDivider;

    @NonNull
    public final ImageView archivingFilesIcon;

    @NonNull
    public final RecyclerView archivingFilesRecyclerView;

    @NonNull
    public final TextView archivingFilesText;

    @NonNull
    public final ConstraintLayout archivingFilesTitleLayout;

    /**
     * Backing field for the provider variable; getArchiveFileProvider returns it as is, so it
     * reads null until the setter runs.
     */
    @Bindable
    protected ArchiveFileProvider mArchiveFileProvider;

    /**
     * The base constructor must run before the view fields are set; the subclass supplies the
     * views it found and the count of LiveData it observes.
     */
    public FragmentArchivingFilesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton archivingFilesBack, View archivingFilesDivider, ImageView archivingFilesIcon, RecyclerView archivingFilesRecyclerView, TextView archivingFilesText, ConstraintLayout archivingFilesTitleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.archivingFilesBack = archivingFilesBack;
        this.archivingFilesDivider = archivingFilesDivider;
        this.archivingFilesIcon = archivingFilesIcon;
        this.archivingFilesRecyclerView = archivingFilesRecyclerView;
        this.archivingFilesText = archivingFilesText;
        this.archivingFilesTitleLayout = archivingFilesTitleLayout;
    }

    @NonNull
    public static FragmentArchivingFilesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, which is the same as calling the
        // four-argument form with getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentArchivingFilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentArchivingFilesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentArchivingFilesBinding>inflateInternal(inflater, R.layout.fragment_archiving_files, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentArchivingFilesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false give the caller a detached root view, which it adds
        // itself.
        return ViewDataBinding.<FragmentArchivingFilesBinding>inflateInternal(inflater, R.layout.fragment_archiving_files, null, false, component);
    }

    public static FragmentArchivingFilesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentArchivingFilesBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the binding for a view of this layout, and the cast narrows it to
        // this class.
        return (FragmentArchivingFilesBinding)bind(component, view, R.layout.fragment_archiving_files);
    }

    @Nullable
    public ArchiveFileProvider getArchiveFileProvider() {
        return mArchiveFileProvider;
    }

    /**
     * Declared only; the subclass stores the value and defines whether any view update follows.
     */
    public abstract void setArchiveFileProvider(@Nullable ArchiveFileProvider archiveFileProvider);
}
