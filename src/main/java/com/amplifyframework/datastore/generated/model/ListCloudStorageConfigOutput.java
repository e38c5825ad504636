/*
 * Wraps a list of CloudStorageLocationConfig entries in an immutable holder built through a
 * Builder. The holder keeps the list exactly as passed, so the list stays mutable through
 * getItems(), and any change to it shows in later equals and hashCode results. A list that was
 * never set stays null rather than empty, so callers that iterate getItems() need a null check.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;

/** This is an auto generated class representing the ListCloudStorageConfigOutput type in your schema. */
@SuppressWarnings("all")
public final class ListCloudStorageConfigOutput {
  private final List<CloudStorageLocationConfig> items;
  public List<CloudStorageLocationConfig> getItems() {
      return items;
  }
  
  private ListCloudStorageConfigOutput(List<CloudStorageLocationConfig> items) {
    this.items = items;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      ListCloudStorageConfigOutput listCloudStorageConfigOutput = (ListCloudStorageConfigOutput) obj;
      // List equality goes element by element in order, so two holders with the same configs in a
      // different order are not equal.
      return ObjectsCompat.equals(getItems(), listCloudStorageConfigOutput.getItems());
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
    return new CopyOfBuilder(items);
  }
  public interface BuildStep {
    ListCloudStorageConfigOutput build();
    BuildStep items(List<CloudStorageLocationConfig> items);
  }
  

  public static class Builder implements BuildStep {
    private List<CloudStorageLocationConfig> items;
    public Builder() {
      
    }
    
    private Builder(List<CloudStorageLocationConfig> items) {
      this.items = items;
    }
    
    @Override
     public ListCloudStorageConfigOutput build() {
        
        return new ListCloudStorageConfigOutput(
          items);
    }
    
    @Override
     public BuildStep items(List<CloudStorageLocationConfig> items) {
        this.items = items;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(List<CloudStorageLocationConfig> items) {
      // Receives the enclosing instance's list itself, so the built copy and the original hold the
      // same list object unless items() is given a new one.
      super(items);
    }
    
    @Override
     public CopyOfBuilder items(List<CloudStorageLocationConfig> items) {
      return (CopyOfBuilder) super.items(items);
    }
    
  }
  
}
