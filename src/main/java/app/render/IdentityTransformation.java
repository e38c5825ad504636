package app.render;

import com.bumptech.glide.g_2;

import imaging.ResourceTransformation;

import java.security.MessageDigest;

import engine.Resource;

/** Transformation that hands back the resource unchanged and leaves the digest untouched. */
public final class IdentityTransformation implements ResourceTransformation {
   /**
    * One shared instance is enough because the class holds no state.
    */
   public static final IdentityTransformation INSTANCE = new IdentityTransformation();
   
   /**
    * Adding nothing to the digest keeps cache keys identical to untransformed ones.
    */
   @Override
   public final void updateDigest(MessageDigest messageDigest) {}
   
   @Override
   public final Resource transform(g_2 context, Resource resource, int outWidth, int outHeight) {
      // The requested width and height are ignored.
      return resource;
   }
}
