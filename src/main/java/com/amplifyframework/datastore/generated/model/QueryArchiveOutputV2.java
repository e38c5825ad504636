/*
 * Wraps a list of Archive items as an immutable result, built through builder() and build(), or
 * copied and altered through copyOfBuilder(). The list reference is stored as given, equals
 * compares it with the list's own equals, and hashCode hashes its string form.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;

/** This is an auto generated class representing the QueryArchiveOutputV2 type in your schema. */
@SuppressWarnings("all")
public final class QueryArchiveOutputV2 {
  private final List<Archive> items;
  public List<Archive> getItems() {
      return items;
  }
  
  /**
   * No null check, so a result built without items returns null from getItems().
   */
  private QueryArchiveOutputV2(List<Archive> items) {
    this.items = items;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      QueryArchiveOutputV2 queryArchiveOutputV2 = (QueryArchiveOutputV2) obj;
      return ObjectsCompat.equals(getItems(), queryArchiveOutputV2.getItems());
      }
  }
  
  @Override
   public int hashCode() {
    // A null list appends the text null; otherwise the hash follows the list's string form, so it
    // is only as stable as the Archive elements' toString.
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
    QueryArchiveOutputV2 build();
    BuildStep items(List<Archive> items);
  }
  

  public static class Builder implements BuildStep {
    private List<Archive> items;
    public Builder() {
      
    }
    
    private Builder(List<Archive> items) {
      this.items = items;
    }
    
    @Override
     public QueryArchiveOutputV2 build() {
        
        return new QueryArchiveOutputV2(
          items);
    }
    
    @Override
     public BuildStep items(List<Archive> items) {
        this.items = items;
        return this;
    }
    
  }
  

  /**
   * Non-static inner class, so only copyOfBuilder() on an existing instance creates it.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(List<Archive> items) {
      super(items);
    }
    
    @Override
     public CopyOfBuilder items(List<Archive> items) {
      return (CopyOfBuilder) super.items(items);
    }
    
  }
  
}
