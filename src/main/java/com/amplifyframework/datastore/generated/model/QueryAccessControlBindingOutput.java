/*
 * Carries three immutable results together: a provider, the latest lock list and a binding list,
 * all fixed once build() runs. Instances come from builder(), which returns a mutable Builder
 * whose setters return it for chaining. They also come from copyOfBuilder(), which seeds a
 * CopyOfBuilder with this instance's current values. No field is required, so any left unset is
 * null, and equals and hashCode both cover all three fields in the same order.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the QueryAccessControlBindingOutput type in your schema. */
@SuppressWarnings("all")
public final class QueryAccessControlBindingOutput {
  private final AccessControlProvider provider;
  private final AccessControlLockList latest;
  private final AccessControlBindingList binding;
  public AccessControlProvider getProvider() {
      return provider;
  }
  
  public AccessControlLockList getLatest() {
      return latest;
  }
  
  public AccessControlBindingList getBinding() {
      return binding;
  }
  
  /**
   * Receives exactly the Builder's current values; nothing is validated or copied here.
   */
  private QueryAccessControlBindingOutput(AccessControlProvider provider, AccessControlLockList latest, AccessControlBindingList binding) {
    this.provider = provider;
    this.latest = latest;
    this.binding = binding;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      QueryAccessControlBindingOutput queryAccessControlBindingOutput = (QueryAccessControlBindingOutput) obj;
      // Each comparison is null-safe through ObjectsCompat.equals, so two instances with all
      // fields null are equal.
      return ObjectsCompat.equals(getProvider(), queryAccessControlBindingOutput.getProvider()) &&
              ObjectsCompat.equals(getLatest(), queryAccessControlBindingOutput.getLatest()) &&
              ObjectsCompat.equals(getBinding(), queryAccessControlBindingOutput.getBinding());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the concatenated string forms of the three fields with no separator, so it relies on
    // each field type's toString; null fields add the text null.
    return new StringBuilder()
      .append(getProvider())
      .append(getLatest())
      .append(getBinding())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  /**
   * Passes the current field values, so calling build() without changes yields a new instance
   * equal to this one.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(provider,
      latest,
      binding);
  }
  public interface BuildStep {
    QueryAccessControlBindingOutput build();
    BuildStep provider(AccessControlProvider provider);
    BuildStep latest(AccessControlLockList latest);
    BuildStep binding(AccessControlBindingList binding);
  }
  

  /**
   * Mutable and reusable: each build() snapshots the current fields, and later setter calls do not
   * affect instances already built.
   */
  public static class Builder implements BuildStep {
    private AccessControlProvider provider;
    private AccessControlLockList latest;
    private AccessControlBindingList binding;
    public Builder() {
      
    }
    
    private Builder(AccessControlProvider provider, AccessControlLockList latest, AccessControlBindingList binding) {
      this.provider = provider;
      this.latest = latest;
      this.binding = binding;
    }
    
    @Override
     public QueryAccessControlBindingOutput build() {
        
        return new QueryAccessControlBindingOutput(
          provider,
          latest,
          binding);
    }
    
    @Override
     public BuildStep provider(AccessControlProvider provider) {
        this.provider = provider;
        return this;
    }
    
    @Override
     public BuildStep latest(AccessControlLockList latest) {
        this.latest = latest;
        return this;
    }
    
    @Override
     public BuildStep binding(AccessControlBindingList binding) {
        this.binding = binding;
        return this;
    }
    
  }
  

  /**
   * Inner, non-static class, so it needs an enclosing instance and is reached through
   * copyOfBuilder(); the overrides only narrow the return type.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(AccessControlProvider provider, AccessControlLockList latest, AccessControlBindingList binding) {
      super(provider, latest, binding);
    }
    
    @Override
     public CopyOfBuilder provider(AccessControlProvider provider) {
      // The cast holds because the parent setter returns this.
      return (CopyOfBuilder) super.provider(provider);
    }
    
    @Override
     public CopyOfBuilder latest(AccessControlLockList latest) {
      return (CopyOfBuilder) super.latest(latest);
    }
    
    @Override
     public CopyOfBuilder binding(AccessControlBindingList binding) {
      return (CopyOfBuilder) super.binding(binding);
    }
    
  }
  
}
