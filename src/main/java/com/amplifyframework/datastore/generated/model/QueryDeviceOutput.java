/*
 * Wraps a list of DeviceInfo items as one immutable result. A Builder from builder() takes the
 * list, and build() stores that same reference. copyOfBuilder() hands back a CopyOfBuilder
 * preloaded with it, so a new instance can be made with a different list.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;

/** This is an auto generated class representing the QueryDeviceOutput type in your schema. */
@SuppressWarnings("all")
public final class QueryDeviceOutput {
  private final List<DeviceInfo> items;
  public List<DeviceInfo> getItems() {
      return items;
  }
  
  /**
   * Reached only from Builder.build(); null is allowed and kept.
   */
  private QueryDeviceOutput(List<DeviceInfo> items) {
    this.items = items;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      QueryDeviceOutput queryDeviceOutput = (QueryDeviceOutput) obj;
      // Null-safe: two results with no list are equal, and a null list never equals an empty one.
      return ObjectsCompat.equals(getItems(), queryDeviceOutput.getItems());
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
    // The copy shares this instance's list reference rather than getting a new list.
    return new CopyOfBuilder(items);
  }
  public interface BuildStep {
    QueryDeviceOutput build();
    BuildStep items(List<DeviceInfo> items);
  }
  

  public static class Builder implements BuildStep {
    private List<DeviceInfo> items;
    public Builder() {
      
    }
    
    private Builder(List<DeviceInfo> items) {
      this.items = items;
    }
    
    @Override
     public QueryDeviceOutput build() {
        
        return new QueryDeviceOutput(
          items);
    }
    
    @Override
     public BuildStep items(List<DeviceInfo> items) {
        // Overwrites any earlier list; the last call before build() wins.
        this.items = items;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(List<DeviceInfo> items) {
      super(items);
    }
    
    @Override
     public CopyOfBuilder items(List<DeviceInfo> items) {
      return (CopyOfBuilder) super.items(items);
    }
    
  }
  
}
