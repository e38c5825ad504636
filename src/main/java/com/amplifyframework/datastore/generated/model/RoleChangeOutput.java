/*
 * Immutable value carrying a list of strings and a reason string, both optional. Its builder has a
 * single step, so build is allowed immediately and setters work in any order, a repeated call
 * overwriting the earlier value. copyOfBuilder starts a builder from the current values, and
 * equals and hashCode cover both fields.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;

@SuppressWarnings("all")
public final class RoleChangeOutput {
  private final List<String> relatedSubs;
  private final String reason;
  private RoleChangeOutput(List<String> relatedSubs, String reason) {
    this.relatedSubs = relatedSubs;
    this.reason = reason;
  }
  /**
   * An unset field stays null in the built instance; builder().build() yields an instance whose
   * two getters both return null.
   */
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(relatedSubs,
      reason);
  }
  public interface BuildStep {
    RoleChangeOutput build();
    BuildStep relatedSubs(List<String> relatedSubs);
    BuildStep reason(String reason);
  }
  

  public static class Builder implements BuildStep {
    private List<String> relatedSubs;
    private String reason;
    public Builder() {
      
    }
    
    private Builder(List<String> relatedSubs, String reason) {
      this.relatedSubs = relatedSubs;
      this.reason = reason;
    }
    
    @Override
     public RoleChangeOutput build() {
        
        return new RoleChangeOutput(
          relatedSubs,
          reason);
    }
    
    @Override
     public BuildStep relatedSubs(List<String> relatedSubs) {
        // No null check and no copy: the list reference is stored as given, and later changes by
        // the caller show through getRelatedSubs.
        this.relatedSubs = relatedSubs;
        return this;
    }
    
    @Override
     public BuildStep reason(String reason) {
        this.reason = reason;
        return this;
    }
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(List<String> relatedSubs, String reason) {
      // Nothing is checked here, so an instance whose fields are null can still be copied.
      super(relatedSubs, reason);
    }
    
    @Override
     public CopyOfBuilder relatedSubs(List<String> relatedSubs) {
      return (CopyOfBuilder) super.relatedSubs(relatedSubs);
    }
    
    @Override
     public CopyOfBuilder reason(String reason) {
      return (CopyOfBuilder) super.reason(reason);
    }
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      RoleChangeOutput roleChangeOutput = (RoleChangeOutput) obj;
      return ObjectsCompat.equals(getRelatedSubs(), roleChangeOutput.getRelatedSubs()) &&
              ObjectsCompat.equals(getReason(), roleChangeOutput.getReason());
      }
  }
  
  @Override
   public int hashCode() {
    // Null fields append as the text null, so relatedSubs null with reason "x" hashes "nullx".
    return new StringBuilder()
      .append(getRelatedSubs())
      .append(getReason())
      .toString()
      .hashCode();
  }
  
  public List<String> getRelatedSubs() {
    return relatedSubs;
  }
  
  public String getReason() {
    return reason;
  }
  
}
