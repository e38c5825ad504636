/*
 * Holds a list of MyOrganization entries as the only field of an immutable value made through a
 * Builder or copied through copyOfBuilder(). The reference is stored as given, with no copy or
 * null check. A null list, an empty list and a filled list are therefore kept as they are, and
 * they compare unequal to one another.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;

/** This is an auto generated class representing the ListMyOrganizationOutput type in your schema. */
@SuppressWarnings("all")
public final class ListMyOrganizationOutput {
  private final List<MyOrganization> items;
  public List<MyOrganization> getItems() {
      return items;
  }
  
  private ListMyOrganizationOutput(List<MyOrganization> items) {
    this.items = items;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      ListMyOrganizationOutput listMyOrganizationOutput = (ListMyOrganizationOutput) obj;
      return ObjectsCompat.equals(getItems(), listMyOrganizationOutput.getItems());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the list's toString text; for a java.util list of two elements this is "[a, b]",
    // built from each element's toString, and it is "null" when the list is unset.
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
    ListMyOrganizationOutput build();
    BuildStep items(List<MyOrganization> items);
  }
  

  public static class Builder implements BuildStep {
    private List<MyOrganization> items;
    public Builder() {
      
    }
    
    private Builder(List<MyOrganization> items) {
      this.items = items;
    }
    
    @Override
     public ListMyOrganizationOutput build() {
        
        return new ListMyOrganizationOutput(
          items);
    }
    
    @Override
     public BuildStep items(List<MyOrganization> items) {
        // Replaces any earlier list; the last call before build() wins.
        this.items = items;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(List<MyOrganization> items) {
      super(items);
    }
    
    @Override
     public CopyOfBuilder items(List<MyOrganization> items) {
      return (CopyOfBuilder) super.items(items);
    }
    
  }
  
}
