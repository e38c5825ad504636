/*
 * Holds a list of AccessControlWebhookEvent items, a nextToken string and a totalCount, fixed once
 * built. The mutable Builder from builder() collects any subset of the three, and build() passes
 * its current references into a new instance. copyOfBuilder() starts from an existing instance's
 * values. Nothing is required or checked, so absent values stay null.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;

/** This is an auto generated class representing the QueryAccessControlMessageOutput type in your schema. */
@SuppressWarnings("all")
public final class QueryAccessControlMessageOutput {
  /**
   * Stored by reference: the list given to the Builder is the one getItems() returns, so changes
   * made to it by any holder show here.
   */
  private final List<AccessControlWebhookEvent> items;
  private final String nextToken;
  /**
   * Boxed Integer, so it can be null when unset, unlike an int.
   */
  private final Integer totalCount;
  public List<AccessControlWebhookEvent> getItems() {
      return items;
  }
  
  public String getNextToken() {
      return nextToken;
  }
  
  public Integer getTotalCount() {
      return totalCount;
  }
  
  private QueryAccessControlMessageOutput(List<AccessControlWebhookEvent> items, String nextToken, Integer totalCount) {
    this.items = items;
    this.nextToken = nextToken;
    this.totalCount = totalCount;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      QueryAccessControlMessageOutput queryAccessControlMessageOutput = (QueryAccessControlMessageOutput) obj;
      // Compares items through the list's own equals, null-safe; two instances match only when all
      // three fields match.
      return ObjectsCompat.equals(getItems(), queryAccessControlMessageOutput.getItems()) &&
              ObjectsCompat.equals(getNextToken(), queryAccessControlMessageOutput.getNextToken()) &&
              ObjectsCompat.equals(getTotalCount(), queryAccessControlMessageOutput.getTotalCount());
      }
  }
  
  @Override
   public int hashCode() {
    // Appends the list text, then the token, then the count, so the hash depends on each element's
    // string form; a null list contributes the text null.
    return new StringBuilder()
      .append(getItems())
      .append(getNextToken())
      .append(getTotalCount())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  /**
   * Passes the same list reference, so the copy shares it with this instance.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(items,
      nextToken,
      totalCount);
  }
  public interface BuildStep {
    QueryAccessControlMessageOutput build();
    BuildStep items(List<AccessControlWebhookEvent> items);
    BuildStep nextToken(String nextToken);
    BuildStep totalCount(Integer totalCount);
  }
  

  public static class Builder implements BuildStep {
    private List<AccessControlWebhookEvent> items;
    private String nextToken;
    private Integer totalCount;
    public Builder() {
      
    }
    
    private Builder(List<AccessControlWebhookEvent> items, String nextToken, Integer totalCount) {
      this.items = items;
      this.nextToken = nextToken;
      this.totalCount = totalCount;
    }
    
    @Override
     public QueryAccessControlMessageOutput build() {
        
        return new QueryAccessControlMessageOutput(
          items,
          nextToken,
          totalCount);
    }
    
    @Override
     public BuildStep items(List<AccessControlWebhookEvent> items) {
        this.items = items;
        return this;
    }
    
    @Override
     public BuildStep nextToken(String nextToken) {
        this.nextToken = nextToken;
        return this;
    }
    
    /**
     * Accepts null, which build() passes through unchanged.
     */
    @Override
     public BuildStep totalCount(Integer totalCount) {
        this.totalCount = totalCount;
        return this;
    }
    
  }
  

  /**
   * Non-static inner class reached through copyOfBuilder(); its setters return CopyOfBuilder so
   * chains keep that type.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(List<AccessControlWebhookEvent> items, String nextToken, Integer totalCount) {
      super(items, nextToken, totalCount);
    }
    
    @Override
     public CopyOfBuilder items(List<AccessControlWebhookEvent> items) {
      return (CopyOfBuilder) super.items(items);
    }
    
    @Override
     public CopyOfBuilder nextToken(String nextToken) {
      return (CopyOfBuilder) super.nextToken(nextToken);
    }
    
    @Override
     public CopyOfBuilder totalCount(Integer totalCount) {
      return (CopyOfBuilder) super.totalCount(totalCount);
    }
    
  }
  
}
