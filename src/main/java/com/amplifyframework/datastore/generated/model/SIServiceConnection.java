/*
 * Wraps a list of SIService objects in an immutable holder with value equality. It is created by a
 * fluent Builder or by copyOfBuilder() from an existing holder. The list is stored as the
 * reference passed to items(), not copied, so the holder and whoever built it share the same list
 * object.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;

/** This is an auto generated class representing the SIServiceConnection type in your schema. */
@SuppressWarnings("all")
public final class SIServiceConnection {
  private final List<SIService> items;
  public List<SIService> getItems() {
      return items;
  }
  
  private SIServiceConnection(List<SIService> items) {
    this.items = items;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      SIServiceConnection sIServiceConnection = (SIServiceConnection) obj;
      // Delegates to the list's own equals, which for Lists compares elements in order; a null
      // list equals only another null list.
      return ObjectsCompat.equals(getItems(), sIServiceConnection.getItems());
      }
  }
  
  @Override
   public int hashCode() {
    return new StringBuilder()
      .append(getItems())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    // The copy builder gets the same list reference, so a copy built without calling items()
    // shares its list with this holder.
    return new CopyOfBuilder(items);
  }
  public interface BuildStep {
    SIServiceConnection build();
    BuildStep items(List<SIService> items);
  }
  

  public static class Builder implements BuildStep {
    private List<SIService> items;
    public Builder() {
      
    }
    
    private Builder(List<SIService> items) {
      this.items = items;
    }
    
    @Override
     public SIServiceConnection build() {
        
        return new SIServiceConnection(
          items);
    }
    
    @Override
     public BuildStep items(List<SIService> items) {
        this.items = items;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(List<SIService> items) {
      super(items);
    }
    
    @Override
     public CopyOfBuilder items(List<SIService> items) {
      return (CopyOfBuilder) super.items(items);
    }
    
  }
  
}
