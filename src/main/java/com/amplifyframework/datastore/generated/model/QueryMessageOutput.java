/*
 * Carries a list of MessageItem entries, a totalCount and a nextToken as one immutable result. The
 * three values enter through a Builder with chainable setters in any order and become fixed when
 * build() is called. copyOfBuilder() returns a CopyOfBuilder loaded with an instance's values for
 * editing. Field order here is items, totalCount, nextToken, and the constructor, equals and
 * hashCode all follow it.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;

/** This is an auto generated class representing the QueryMessageOutput type in your schema. */
@SuppressWarnings("all")
public final class QueryMessageOutput {
  private final List<MessageItem> items;
  private final Integer totalCount;
  private final String nextToken;
  public List<MessageItem> getItems() {
      return items;
  }
  
  public Integer getTotalCount() {
      return totalCount;
  }
  
  public String getNextToken() {
      return nextToken;
  }
  
  /**
   * The Builder passes values in this order; swapping totalCount and nextToken would not compile,
   * since their types differ.
   */
  private QueryMessageOutput(List<MessageItem> items, Integer totalCount, String nextToken) {
    this.items = items;
    this.totalCount = totalCount;
    this.nextToken = nextToken;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      QueryMessageOutput queryMessageOutput = (QueryMessageOutput) obj;
      return ObjectsCompat.equals(getItems(), queryMessageOutput.getItems()) &&
              ObjectsCompat.equals(getTotalCount(), queryMessageOutput.getTotalCount()) &&
              ObjectsCompat.equals(getNextToken(), queryMessageOutput.getNextToken());
      }
  }
  
  @Override
   public int hashCode() {
    // Hash input is the list text, then the count, then the token; with all three null the string
    // is nullnullnull.
    return new StringBuilder()
      .append(getItems())
      .append(getTotalCount())
      .append(getNextToken())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    // Shares the list reference with this instance, while the count and token are immutable
    // values.
    return new CopyOfBuilder(items,
      totalCount,
      nextToken);
  }
  public interface BuildStep {
    QueryMessageOutput build();
    BuildStep items(List<MessageItem> items);
    BuildStep totalCount(Integer totalCount);
    BuildStep nextToken(String nextToken);
  }
  

  /**
   * A Builder can be reused: each build() captures the fields as they are at that call, and
   * instances built earlier keep their own values.
   */
  public static class Builder implements BuildStep {
    private List<MessageItem> items;
    private Integer totalCount;
    private String nextToken;
    public Builder() {
      
    }
    
    private Builder(List<MessageItem> items, Integer totalCount, String nextToken) {
      this.items = items;
      this.totalCount = totalCount;
      this.nextToken = nextToken;
    }
    
    @Override
     public QueryMessageOutput build() {
        
        return new QueryMessageOutput(
          items,
          totalCount,
          nextToken);
    }
    
    @Override
     public BuildStep items(List<MessageItem> items) {
        this.items = items;
        return this;
    }
    
    @Override
     public BuildStep totalCount(Integer totalCount) {
        // Null is accepted and build() keeps it, so getTotalCount() then returns null, and
        // unboxing that to an int would throw.
        this.totalCount = totalCount;
        return this;
    }
    
    @Override
     public BuildStep nextToken(String nextToken) {
        this.nextToken = nextToken;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(List<MessageItem> items, Integer totalCount, String nextToken) {
      super(items, totalCount, nextToken);
    }
    
    @Override
     public CopyOfBuilder items(List<MessageItem> items) {
      return (CopyOfBuilder) super.items(items);
    }
    
    @Override
     public CopyOfBuilder totalCount(Integer totalCount) {
      return (CopyOfBuilder) super.totalCount(totalCount);
    }
    
    @Override
     public CopyOfBuilder nextToken(String nextToken) {
      return (CopyOfBuilder) super.nextToken(nextToken);
    }
    
  }
  
}
