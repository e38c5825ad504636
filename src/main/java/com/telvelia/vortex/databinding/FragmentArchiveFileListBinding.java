/*
 * Binds the fragment_archive_file_list layout to its views and to two data variables, an
 * ArchiveFileProvider and an ArchiveViewModel. Callers get an instance through inflate or bind.
 * These pass the layout resource to ViewDataBinding and get back a concrete subclass, whose
 * constructor fills the final public view fields once. The two variables start null and change
 * only through the abstract setters, so the subclass decides how a new value affects the views.
 */
package com.telvelia.vortex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.telvelia.vortex.main.archive.ArchiveViewModel;

public abstract class FragmentArchiveFileListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView archiveFileListBack;

    @NonNull
    public final View archiveFileListDivider;

    @NonNull
    public final RecyclerView archiveFileListRecyclerView;

    @NonNull
    public final ConstraintLayout archiveFileListTitleLayout;

    @NonNull
    public final ConstraintLayout archiveProgressBar;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final TextView emptyText;

    /**
     * Backing field for the provider variable, protected so the subclass setter can assign it;
     * getArchiveFileProvider returns it as is, so it reads null until a value is set.
     */
    @Bindable
    protected ArchiveFileProvider mArchiveFileProvider;

    @Bindable
    protected ArchiveViewModel mViewModel;

    /**
     * Takes the views the subclass has already found and the count of LiveData it observes; the
     * base constructor has to run first, so the view fields are assigned after it and never again.
     */
    public FragmentArchiveFileListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView archiveFileListBack, View archiveFileListDivider, RecyclerView archiveFileListRecyclerView, ConstraintLayout archiveFileListTitleLayout, ConstraintLayout archiveProgressBar, ImageView emptyIcon, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.archiveFileListBack = archiveFileListBack;
        this.archiveFileListDivider = archiveFileListDivider;
        this.archiveFileListRecyclerView = archiveFileListRecyclerView;
        this.archiveFileListTitleLayout = archiveFileListTitleLayout;
        this.archiveProgressBar = archiveProgressBar;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
    }

    @NonNull
    public static FragmentArchiveFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default binding component, so it gives the same result as calling the
        // four-argument form with getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentArchiveFileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentArchiveFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentArchiveFileListBinding>inflateInternal(inflater, R.layout.fragment_archive_file_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentArchiveFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller gets back a detached root
        // view to add wherever it needs.
        return ViewDataBinding.<FragmentArchiveFileListBinding>inflateInternal(inflater, R.layout.fragment_archive_file_list, null, false, component);
    }

    public static FragmentArchiveFileListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentArchiveFileListBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the binding for a view of this layout, and the cast narrows it to
        // this class.
        return (FragmentArchiveFileListBinding)bind(component, view, R.layout.fragment_archive_file_list);
    }

    @Nullable
    public ArchiveFileProvider getArchiveFileProvider() {
        return mArchiveFileProvider;
    }

    @Nullable
    public ArchiveViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Declared only; the subclass stores the value and defines whether any view update follows.
     */
    public abstract void setArchiveFileProvider(@Nullable ArchiveFileProvider archiveFileProvider);

    public abstract void setViewModel(@Nullable ArchiveViewModel viewModel);
}
