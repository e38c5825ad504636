/*
 * Glide helpers that load local files or S3 models into ImageViews. Each entry point builds one
 * request with both disk and memory caching off, so every call fetches the image again. It shows a
 * placeholder drawable while loading and on error. The DrawableImageViewTarget overrides write the
 * current load stage into the view's contentDescription. The S3Model overload also checks a local
 * copy first and may set the model's forceDownload flag before the main request uses that model.
 */
package com.telvelia.vortex.common.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telvelia.vortex.R
import com.telvelia.vortex.common.glide.S3CookieModel
import com.telvelia.vortex.common.glide.S3Model
import java.io.File
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * A null path shows the placeholder at once. Otherwise the path is read relative to filesDir and
 * handed to the File overload.
 */
fun ImageView.setImageWithGlide(context: Context, path: String?) {
    if (path == null)
        setImageResource(R.drawable.thumbnail_placeholder)
    else
        File("${context.filesDir}/$path").also { this.setImageWithGlide(context, it) }
}

fun ImageView.setImageWithGlide(
    context: Context,
    model: S3Model?,
    @DrawableRes placeholderRes: Int = R.drawable.thumbnail_placeholder,
    onLoadSuccess: (() -> Unit)? = null
) {
    // A null model always shows the default placeholder, even if placeholderRes was given.
    if (model == null)
        setImageResource(R.drawable.thumbnail_placeholder)
    else {
        // A locally cached copy, if any, is shown as the thumbnail while the remote file loads.
        val thumbnail = if (model.isLocalExist(context)) {
            File("${context.filesDir}/${model.outPath}").let {
                Glide.with(context)
                    .load(it)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .run {
                        // This runs while the thumbnail request is being built, so forceDownload
                        // is already set when the same model is loaded below. It only ever goes
                        // from false to true here.
                        if (!model.forceDownload && model.isLocalExpire(context)) {
                            model.forceDownload = true
                        }
                        this
                    }
            }
        } else null

        Glide.with(context)
            .load(model)
            .error(R.drawable.thumbnail_placeholder)
            .run { if (thumbnail != null) thumbnail(thumbnail) else placeholder(placeholderRes) }
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(object : DrawableImageViewTarget(this) {
                // setResource is called directly without super, so the given transition is not
                // played. onLoadSuccess fires only here, after the drawable is set.
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    setResource(resource)
                    view.contentDescription = "UAT_RESOURCE_READY"
                    onLoadSuccess?.invoke()
                }

                // Each override first lets the base target set the view's drawable, then
                // overwrites contentDescription, replacing any accessibility text.
                override fun onLoadCleared(placeholder: Drawable?) {
                    super.onLoadCleared(placeholder)
                    view.contentDescription = "UAT_LOAD_CLEARED"
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    view.contentDescription = "UAT_LOAD_FAILED"
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    view.contentDescription = "UAT_LOAD_STARTED"
                }
            })
    }
}

/**
 * Same request and state markers as the S3Model overload, with no thumbnail, no custom placeholder
 * and no success callback.
 */
fun ImageView.setImageWithGlide(context: Context, model: S3CookieModel) {
    Glide.with(context)
        .load(model)
        .placeholder(R.drawable.thumbnail_placeholder)
        .error(R.drawable.thumbnail_placeholder)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .into(object : DrawableImageViewTarget(this) {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                setResource(resource)
                view.contentDescription = "UAT_RESOURCE_READY"
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                super.onLoadCleared(placeholder)
                view.contentDescription = "UAT_LOAD_CLEARED"
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                view.contentDescription = "UAT_LOAD_FAILED"
            }

            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                view.contentDescription = "UAT_LOAD_STARTED"
            }
        })
}

/**
 * Loads a file directly. A missing or unreadable file ends in onLoadFailed and shows the
 * placeholder.
 */
fun ImageView.setImageWithGlide(context: Context, file: File) {
    Glide.with(context)
        .load(file)
        .placeholder(R.drawable.thumbnail_placeholder)
        .error(R.drawable.thumbnail_placeholder)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .into(object : DrawableImageViewTarget(this) {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                setResource(resource)
                view.contentDescription = "UAT_RESOURCE_READY"
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                super.onLoadCleared(placeholder)
                view.contentDescription = "UAT_LOAD_CLEARED"
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                view.contentDescription = "UAT_LOAD_FAILED"
            }

            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                view.contentDescription = "UAT_LOAD_STARTED"
            }
        })
}

/**
 * Decodes the file under filesDir as a Bitmap. Disk caching is off, but the memory cache is still
 * used. A failed load is not handled, so the view keeps whatever image it had.
 */
fun ImageView.loadAsThumbnail(context: Context, pathName: String) {
    Glide.with(context)
        .asBitmap()
        .load("${context.filesDir}/$pathName")
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                setImageBitmap(resource)
            }

            // A cleared load takes its bitmap off the view, as Glide may then reuse it.
            override fun onLoadCleared(placeholder: Drawable?) {
                setImageDrawable(placeholder)
            }
        })
}
