/*
 * Wraps a list of AccessControlLock items in an immutable holder built through a Builder. The list
 * reference is stored exactly as passed in, with no copy, so later changes a caller makes to that
 * list show through getItems() and alter the results of equals and hashCode. copyOfBuilder() hands
 * the same list reference to a CopyOfBuilder, whose items setter keeps the CopyOfBuilder type for
 * chaining.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;

/** This is an auto generated class representing the GetAccessControlLocksOutput type in your schema. */
@SuppressWarnings("all")
public final class GetAccessControlLocksOutput {
  private final List<AccessControlLock> items;
  public List<AccessControlLock> getItems() {
      return items;
  }
  
  private GetAccessControlLocksOutput(List<AccessControlLock> items) {
    this.items = items;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      GetAccessControlLocksOutput getAccessControlLocksOutput = (GetAccessControlLocksOutput) obj;
      return ObjectsCompat.equals(getItems(), getAccessControlLocksOutput.getItems());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the list's string form, which for a java.util list is built from each element's
    // toString; a null list hashes as "null" and an empty list as "[]".
    return new StringBuilder()
      .append(getItems())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(items);
  }
  public interface BuildStep {
    GetAccessControlLocksOutput build();
    BuildStep items(List<AccessControlLock> items);
  }
  

  public static class Builder implements BuildStep {
    private List<AccessControlLock> items;
    public Builder() {
      
    }
    
    private Builder(List<AccessControlLock> items) {
      this.items = items;
    }
    
    @Override
     public GetAccessControlLocksOutput build() {
        
        // build() can be called again after further setter calls; each call makes a new instance
        // from the Builder's current fields.
        return new GetAccessControlLocksOutput(
          items);
    }
    
    @Override
     public BuildStep items(List<AccessControlLock> items) {
        this.items = items;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(List<AccessControlLock> items) {
      super(items);
    }
    
    @Override
     public CopyOfBuilder items(List<AccessControlLock> items) {
      return (CopyOfBuilder) super.items(items);
    }
    
  }
  
}
