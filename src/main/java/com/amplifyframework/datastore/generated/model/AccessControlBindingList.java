/*
 * Carries the bound-lock list and an error text as one immutable value built through Builder. Both
 * fields are optional and unchecked, so either, both or neither may be set. equals and hashCode
 * compare both fields, and copyOfBuilder starts a changed copy.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;

/** This is an auto generated class representing the AccessControlBindingList type in your schema. */
/** The binding part of accessControlBinding: the bound locks with their devices. */
@SuppressWarnings("all")
public final class AccessControlBindingList {
  /**
   * Held by reference as given to the builder, so getLocks returns the caller's own list rather
   * than a copy made here.
   */
  private final List<AccessControlBinding> locks;
  private final String error;
  public List<AccessControlBinding> getLocks() {
      return locks;
  }
  
  public String getError() {
      return error;
  }
  
  private AccessControlBindingList(List<AccessControlBinding> locks, String error) {
    this.locks = locks;
    this.error = error;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      AccessControlBindingList accessControlBindingList = (AccessControlBindingList) obj;
      return ObjectsCompat.equals(getLocks(), accessControlBindingList.getLocks()) &&
              ObjectsCompat.equals(getError(), accessControlBindingList.getError());
      }
  }
  
  /**
   * Joins the two fields as text, so error null and error "null" hash alike while equals keeps
   * them apart.
   */
  @Override
   public int hashCode() {
    return new StringBuilder()
      .append(getLocks())
      .append(getError())
      .toString()
      .hashCode();
  }
  
  /**
   * Starts an empty builder; build() with nothing set gives null locks and a null error.
   */
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(locks,
      error);
  }
  public interface BuildStep {
    AccessControlBindingList build();
    BuildStep locks(List<AccessControlBinding> locks);
    BuildStep error(String error);
  }
  

  public static class Builder implements BuildStep {
    private List<AccessControlBinding> locks;
    private String error;
    public Builder() {
      
    }
    
    private Builder(List<AccessControlBinding> locks, String error) {
      this.locks = locks;
      this.error = error;
    }
    
    @Override
     public AccessControlBindingList build() {
        
        return new AccessControlBindingList(
          locks,
          error);
    }
    
    @Override
     public BuildStep locks(List<AccessControlBinding> locks) {
        this.locks = locks;
        return this;
    }
    
    @Override
     public BuildStep error(String error) {
        this.error = error;
        return this;
    }
    
  }
  

  /**
   * Its private constructor is reached only through copyOfBuilder, and the overrides keep the
   * CopyOfBuilder type across chained calls.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(List<AccessControlBinding> locks, String error) {
      super(locks, error);
    }
    
    @Override
     public CopyOfBuilder locks(List<AccessControlBinding> locks) {
      return (CopyOfBuilder) super.locks(locks);
    }
    
    @Override
     public CopyOfBuilder error(String error) {
      return (CopyOfBuilder) super.error(error);
    }
    
  }
  
}
