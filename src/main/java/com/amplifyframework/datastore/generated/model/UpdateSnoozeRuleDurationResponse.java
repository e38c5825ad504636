package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

/** This is an auto generated class representing the UpdateSnoozeRuleDurationResponse type in your schema. */
@SuppressWarnings("all")
public final class UpdateSnoozeRuleDurationResponse {
  private final String snoozeUntil;
  public String getSnoozeUntil() {
      return snoozeUntil;
  }
  
  /**
   * Private, so instances come only from the builder. The single field is final.
   */
  private UpdateSnoozeRuleDurationResponse(String snoozeUntil) {
    this.snoozeUntil = snoozeUntil;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      UpdateSnoozeRuleDurationResponse updateSnoozeRuleDurationResponse = (UpdateSnoozeRuleDurationResponse) obj;
      return ObjectsCompat.equals(getSnoozeUntil(), updateSnoozeRuleDurationResponse.getSnoozeUntil());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the string form, so a null snoozeUntil hashes the same as the text "null". equals
    // still tells them apart.
    return new StringBuilder()
      .append(getSnoozeUntil())
      .toString()
      .hashCode();
  }
  
  /**
   * Returns the only required step; build() becomes reachable once snoozeUntil is set.
   */
  public static SnoozeUntilStep builder() {
      return new Builder();
  }
  
  /** 
   * Returns a builder prefilled with the values of this instance.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(snoozeUntil);
  }
  public interface SnoozeUntilStep {
    BuildStep snoozeUntil(String snoozeUntil);
  }

  /** 
   * This is the final step in the builder to create an instance of UpdateSnoozeRuleDurationResponse.
   */
  public interface BuildStep {
    /** 
     * Build the UpdateSnoozeRuleDurationResponse instance.
     * @return An instance of UpdateSnoozeRuleDurationResponse.
     */
    UpdateSnoozeRuleDurationResponse build();
  }

  /** 
   * Step builder for {@link UpdateSnoozeRuleDurationResponse}; snoozeUntil must be set.
   */
  public static class Builder implements SnoozeUntilStep, BuildStep { 
    private String snoozeUntil;

    /**
     * Builder has an implicit public constructor, so a directly created Builder can build with
     * snoozeUntil still null.
     */
    @Override
    public UpdateSnoozeRuleDurationResponse build() {
        
        return new UpdateSnoozeRuleDurationResponse(
          snoozeUntil);
    }

    @Override
    public BuildStep snoozeUntil(String snoozeUntil) {
        Objects.requireNonNull(snoozeUntil);
        this.snoozeUntil = snoozeUntil;
        return this;
    }
  }

  @SuppressWarnings("unused")
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String snoozeUntil) {
      // Copying uses the null-checking setter, so copying an instance whose snoozeUntil is null
      // throws NullPointerException.
      super.snoozeUntil(snoozeUntil);
    }

    @Override
    public CopyOfBuilder snoozeUntil(String snoozeUntil) {
        // The cast always succeeds because the superclass setter returns this.
        return (CopyOfBuilder) super.snoozeUntil(snoozeUntil);
    }
  }

}
