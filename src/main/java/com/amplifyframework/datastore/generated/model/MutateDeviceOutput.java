/*
 * Pairs a Boolean result with a list of MutateDeviceFailedItem entries in an object fixed at
 * build(). It is made through builder(), the BuildStep setters and build(), or from an existing
 * output through copyOfBuilder(), which seeds a builder with the current values.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;

/** This is an auto generated class representing the MutateDeviceOutput type in your schema. */
@SuppressWarnings("all")
public final class MutateDeviceOutput {
  private final Boolean res;
  /**
   * Holds the very list the builder was given, not a copy, so later changes to that list show
   * through getFailedItems() and in equals.
   */
  private final List<MutateDeviceFailedItem> failedItems;
  public Boolean getRes() {
      return res;
  }
  
  public List<MutateDeviceFailedItem> getFailedItems() {
      return failedItems;
  }
  
  private MutateDeviceOutput(Boolean res, List<MutateDeviceFailedItem> failedItems) {
    this.res = res;
    this.failedItems = failedItems;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      MutateDeviceOutput mutateDeviceOutput = (MutateDeviceOutput) obj;
      // List equality follows the List contract, so failed items must match in the same order; a
      // null list matches only another null list.
      return ObjectsCompat.equals(getRes(), mutateDeviceOutput.getRes()) &&
              ObjectsCompat.equals(getFailedItems(), mutateDeviceOutput.getFailedItems());
      }
  }
  
  @Override
   public int hashCode() {
    return new StringBuilder()
      .append(getRes())
      .append(getFailedItems())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(res,
      failedItems);
  }
  public interface BuildStep {
    MutateDeviceOutput build();
    BuildStep res(Boolean res);
    BuildStep failedItems(List<MutateDeviceFailedItem> failedItems);
  }
  

  public static class Builder implements BuildStep {
    private Boolean res;
    private List<MutateDeviceFailedItem> failedItems;
    public Builder() {
      
    }
    
    /**
     * Only CopyOfBuilder calls this, so a copy starts with the same res and the same list object
     * as its source.
     */
    private Builder(Boolean res, List<MutateDeviceFailedItem> failedItems) {
      this.res = res;
      this.failedItems = failedItems;
    }
    
    @Override
     public MutateDeviceOutput build() {
        
        // No input is checked; res may stay null, and null then differs from both true and false
        // in equals.
        return new MutateDeviceOutput(
          res,
          failedItems);
    }
    
    @Override
     public BuildStep res(Boolean res) {
        this.res = res;
        return this;
    }
    
    @Override
     public BuildStep failedItems(List<MutateDeviceFailedItem> failedItems) {
        this.failedItems = failedItems;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(Boolean res, List<MutateDeviceFailedItem> failedItems) {
      super(res, failedItems);
    }
    
    @Override
     public CopyOfBuilder res(Boolean res) {
      return (CopyOfBuilder) super.res(res);
    }
    
    @Override
     public CopyOfBuilder failedItems(List<MutateDeviceFailedItem> failedItems) {
      return (CopyOfBuilder) super.failedItems(failedItems);
    }
    
  }
  
}
