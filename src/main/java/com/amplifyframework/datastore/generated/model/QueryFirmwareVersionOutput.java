/*
 * Holds three strings as an immutable result: a current version, a target version and a release
 * note. They are gathered in a Builder, in any order and each optional, then fixed by build().
 * copyOfBuilder() reopens an instance's values so a changed copy can be made. No comparison
 * between the two versions is made here, so any relation between them is up to callers, and equals
 * and hashCode cover all three strings.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the QueryFirmwareVersionOutput type in your schema. */
@SuppressWarnings("all")
public final class QueryFirmwareVersionOutput {
  private final String currentVersion;
  private final String targetVersion;
  private final String releaseNote;
  public String getCurrentVersion() {
      return currentVersion;
  }
  
  public String getTargetVersion() {
      return targetVersion;
  }
  
  public String getReleaseNote() {
      return releaseNote;
  }
  
  /**
   * Private constructor; the only route is through build(), which passes the fields in declaration
   * order.
   */
  private QueryFirmwareVersionOutput(String currentVersion, String targetVersion, String releaseNote) {
    this.currentVersion = currentVersion;
    this.targetVersion = targetVersion;
    this.releaseNote = releaseNote;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      QueryFirmwareVersionOutput queryFirmwareVersionOutput = (QueryFirmwareVersionOutput) obj;
      // Null-safe per field: two instances with current and target both null and equal notes count
      // as equal.
      return ObjectsCompat.equals(getCurrentVersion(), queryFirmwareVersionOutput.getCurrentVersion()) &&
              ObjectsCompat.equals(getTargetVersion(), queryFirmwareVersionOutput.getTargetVersion()) &&
              ObjectsCompat.equals(getReleaseNote(), queryFirmwareVersionOutput.getReleaseNote());
      }
  }
  
  @Override
   public int hashCode() {
    // Joins the three strings without a separator before hashing, so different splits collide:
    // current "1.2" with target "3" and current "1." with target "23" both yield "1.23" plus the
    // note, and equals still tells them apart.
    return new StringBuilder()
      .append(getCurrentVersion())
      .append(getTargetVersion())
      .append(getReleaseNote())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    // Strings are immutable, so the copy and this instance cannot affect each other through these
    // values.
    return new CopyOfBuilder(currentVersion,
      targetVersion,
      releaseNote);
  }
  public interface BuildStep {
    QueryFirmwareVersionOutput build();
    BuildStep currentVersion(String currentVersion);
    BuildStep targetVersion(String targetVersion);
    BuildStep releaseNote(String releaseNote);
  }
  

  /**
   * Starts with all three fields null; build() does not require any of them to be set.
   */
  public static class Builder implements BuildStep {
    private String currentVersion;
    private String targetVersion;
    private String releaseNote;
    public Builder() {
      
    }
    
    private Builder(String currentVersion, String targetVersion, String releaseNote) {
      this.currentVersion = currentVersion;
      this.targetVersion = targetVersion;
      this.releaseNote = releaseNote;
    }
    
    @Override
     public QueryFirmwareVersionOutput build() {
        
        return new QueryFirmwareVersionOutput(
          currentVersion,
          targetVersion,
          releaseNote);
    }
    
    @Override
     public BuildStep currentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
        return this;
    }
    
    @Override
     public BuildStep targetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
        return this;
    }
    
    @Override
     public BuildStep releaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
        return this;
    }
    
  }
  

  /**
   * Needs an enclosing instance, since it is a non-static inner class; each override only keeps
   * the CopyOfBuilder type through chaining.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String currentVersion, String targetVersion, String releaseNote) {
      super(currentVersion, targetVersion, releaseNote);
    }
    
    @Override
     public CopyOfBuilder currentVersion(String currentVersion) {
      return (CopyOfBuilder) super.currentVersion(currentVersion);
    }
    
    @Override
     public CopyOfBuilder targetVersion(String targetVersion) {
      return (CopyOfBuilder) super.targetVersion(targetVersion);
    }
    
    @Override
     public CopyOfBuilder releaseNote(String releaseNote) {
      return (CopyOfBuilder) super.releaseNote(releaseNote);
    }
    
  }
  
}
