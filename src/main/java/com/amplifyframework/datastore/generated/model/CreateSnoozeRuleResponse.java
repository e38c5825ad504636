/*
 * Immutable response carrying a single id string, made through builder() or copied and changed
 * through copyOfBuilder(). Both equality and hashing depend on id alone, so two responses with the
 * same id are interchangeable in sets and maps.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the CreateSnoozeRuleResponse type in your schema. */
@SuppressWarnings("all")
public final class CreateSnoozeRuleResponse {
  private final String id;
  public String getId() {
      return id;
  }
  
  private CreateSnoozeRuleResponse(String id) {
    this.id = id;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      CreateSnoozeRuleResponse createSnoozeRuleResponse = (CreateSnoozeRuleResponse) obj;
      return ObjectsCompat.equals(getId(), createSnoozeRuleResponse.getId());
      }
  }
  
  @Override
   public int hashCode() {
    // Only id is appended, so for a non-null id this equals id.hashCode(); with no id it is
    // "null".hashCode().
    return new StringBuilder()
      .append(getId())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id);
  }
  public interface BuildStep {
    CreateSnoozeRuleResponse build();
    BuildStep id(String id);
  }
  

  /**
   * id is optional here: build() without id(...) gives a response whose getId() returns null.
   */
  public static class Builder implements BuildStep {
    private String id;
    public Builder() {
      
    }
    
    private Builder(String id) {
      this.id = id;
    }
    
    @Override
     public CreateSnoozeRuleResponse build() {
        
        return new CreateSnoozeRuleResponse(
          id);
    }
    
    @Override
     public BuildStep id(String id) {
        this.id = id;
        return this;
    }
    
  }
  

  /**
   * Starts from the source's id; calling id(...) swaps it, and build() then returns a new
   * response, leaving the source unchanged.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id) {
      super(id);
    }
    
    @Override
     public CopyOfBuilder id(String id) {
      return (CopyOfBuilder) super.id(id);
    }
    
  }
  
}
