/*
 * Immutable value of an integer target, an id string and a data string, all optional and settable
 * in any order through a single-step builder. Fields use capitalized names while constructor and
 * builder parameters are lowercase, so each assignment maps target, id and data onto Target, ID
 * and Data. copyOfBuilder hands out an inner builder pre-filled from this instance, and equals and
 * hashCode compare all three getters.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

@SuppressWarnings("all")
public final class RoleChangedSampleOutput {
  /**
   * Boxed Integer, so an unset target stays null rather than 0.
   */
  private final Integer Target;
  private final String ID;
  private final String Data;
  private RoleChangedSampleOutput(Integer target, String id, String data) {
    Target = target;
    ID = id;
    Data = data;
  }
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(Target,
      ID,
      Data);
  }
  public interface BuildStep {
    RoleChangedSampleOutput build();
    BuildStep target(Integer target);
    BuildStep id(String id);
    BuildStep data(String data);
  }
  

  public static class Builder implements BuildStep {
    private Integer Target;
    private String ID;
    private String Data;
    public Builder() {
      
    }
    
    private Builder(Integer target, String id, String data) {
      this.Target = target;
      this.ID = id;
      this.Data = data;
    }
    
    @Override
     public RoleChangedSampleOutput build() {
        
        return new RoleChangedSampleOutput(
          Target,
          ID,
          Data);
    }
    
    @Override
     public BuildStep target(Integer target) {
        this.Target = target;
        return this;
    }
    
    @Override
     public BuildStep id(String id) {
        this.ID = id;
        return this;
    }
    
    @Override
     public BuildStep data(String data) {
        this.Data = data;
        return this;
    }
  }
  

  /**
   * Non-static inner class: each copy builder is tied to the instance that created it, and its
   * private constructor is reached only through copyOfBuilder.
   */
  public final class CopyOfBuilder extends Builder {
    // Copies the enclosing instance's values; the parameters are not used.
    private CopyOfBuilder(Integer target, String id, String data) {
      super(RoleChangedSampleOutput.this.Target, RoleChangedSampleOutput.this.ID,
        RoleChangedSampleOutput.this.Data);
    }
    
    @Override
     public CopyOfBuilder target(Integer target) {
      // The cast holds because super.target returns this, which is this CopyOfBuilder; the
      // override only narrows the return type so chained calls keep the copy type.
      return (CopyOfBuilder) super.target(target);
    }
    
    @Override
     public CopyOfBuilder id(String id) {
      return (CopyOfBuilder) super.id(id);
    }
    
    @Override
     public CopyOfBuilder data(String data) {
      return (CopyOfBuilder) super.data(data);
    }
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      RoleChangedSampleOutput roleChangedSampleOutput = (RoleChangedSampleOutput) obj;
      return ObjectsCompat.equals(getTarget(), roleChangedSampleOutput.getTarget()) &&
              ObjectsCompat.equals(getId(), roleChangedSampleOutput.getId()) &&
              ObjectsCompat.equals(getData(), roleChangedSampleOutput.getData());
      }
  }
  
  @Override
   public int hashCode() {
    // Concatenates the three string forms: target 7, id "a", data null gives "7anull"; different
    // field splits can give the same text, which means only a shared hash, not equality.
    return new StringBuilder()
      .append(getTarget())
      .append(getId())
      .append(getData())
      .toString()
      .hashCode();
  }
  
  public Integer getTarget() {
    return Target;
  }
  
  public String getId() {
    return ID;
  }
  
  public String getData() {
    return Data;
  }
  
}
