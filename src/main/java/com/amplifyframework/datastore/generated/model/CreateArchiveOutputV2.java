/*
 * Immutable result pairing an Archive with a Boolean res, made through builder() or copied and
 * changed through copyOfBuilder(). res is a boxed Boolean, so it has three states: true, false, or
 * null when the builder never set it. Unboxing getRes() into a boolean in the null case throws a
 * NullPointerException. Equality compares archive with Archive's own equals and res by value.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the CreateArchiveOutputV2 type in your schema. */
@SuppressWarnings("all")
public final class CreateArchiveOutputV2 {
  private final Archive archive;
  private final Boolean res;
  public Archive getArchive() {
      return archive;
  }
  
  public Boolean getRes() {
      return res;
  }
  
  private CreateArchiveOutputV2(Archive archive, Boolean res) {
    this.archive = archive;
    this.res = res;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      CreateArchiveOutputV2 createArchiveOutputV2 = (CreateArchiveOutputV2) obj;
      return ObjectsCompat.equals(getArchive(), createArchiveOutputV2.getArchive()) &&
              ObjectsCompat.equals(getRes(), createArchiveOutputV2.getRes());
      }
  }
  
  @Override
   public int hashCode() {
    // Hash of archive's toString text followed by "true", "false" or "null" for res; an unset
    // archive adds "null".
    return new StringBuilder()
      .append(getArchive())
      .append(getRes())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(archive,
      res);
  }
  public interface BuildStep {
    CreateArchiveOutputV2 build();
    BuildStep archive(Archive archive);
    BuildStep res(Boolean res);
  }
  

  /**
   * Both setters are optional and can be called in any order; build() passes the current values,
   * null included, to a new instance.
   */
  public static class Builder implements BuildStep {
    private Archive archive;
    private Boolean res;
    public Builder() {
      
    }
    
    private Builder(Archive archive, Boolean res) {
      this.archive = archive;
      this.res = res;
    }
    
    @Override
     public CreateArchiveOutputV2 build() {
        
        return new CreateArchiveOutputV2(
          archive,
          res);
    }
    
    @Override
     public BuildStep archive(Archive archive) {
        this.archive = archive;
        return this;
    }
    
    @Override
     public BuildStep res(Boolean res) {
        this.res = res;
        return this;
    }
    
  }
  

  /**
   * Created only by copyOfBuilder(), starting from the archive reference and res of the source;
   * its setters return CopyOfBuilder so overrides chain before build().
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(Archive archive, Boolean res) {
      super(archive, res);
    }
    
    @Override
     public CopyOfBuilder archive(Archive archive) {
      return (CopyOfBuilder) super.archive(archive);
    }
    
    @Override
     public CopyOfBuilder res(Boolean res) {
      return (CopyOfBuilder) super.res(res);
    }
    
  }
  
}
