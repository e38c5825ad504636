/*
 * Immutable value holding a list of integers and an optional error string, built through a staged
 * builder. builder() hands out only the date step, so the compiler requires date to be set before
 * err or build become reachable. copyOfBuilder seeds a new builder with the current values, so one
 * field can be replaced before building a fresh instance. Equality and hash code are derived from
 * both fields together.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;
import java.util.Objects;

@SuppressWarnings("all")
public final class QueryRecordingMonthOutput {
  /**
   * Kept by reference as handed to the builder, so later changes to that list show through getDate
   * and alter equals and hashCode.
   */
  private final List<Integer> date;
  private final String err;
  private QueryRecordingMonthOutput(List<Integer> date, String err) {
    this.date = date;
    this.err = err;
  }
  public static DateStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(date,
      err);
  }
  public interface DateStep {
    BuildStep date(List<Integer> date);
  }
  

  public interface BuildStep {
    QueryRecordingMonthOutput build();
    BuildStep err(String err);
  }
  

  public static class Builder implements DateStep, BuildStep {
    private List<Integer> date;
    private String err;
    public Builder() {
      
    }
    
    private Builder(List<Integer> date, String err) {
      this.date = date;
      this.err = err;
    }
    
    @Override
     public QueryRecordingMonthOutput build() {
        
        return new QueryRecordingMonthOutput(
          date,
          err);
    }
    
    @Override
     public BuildStep date(List<Integer> date) {
        // Rejects null at the step boundary, so a chain started from builder() cannot carry a null
        // date into build; err has no such check.
        Objects.requireNonNull(date);
        this.date = date;
        return this;
    }
    
    @Override
     public BuildStep err(String err) {
        this.err = err;
        return this;
    }
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(List<Integer> date, String err) {
      super(date, err);
      // Throws NullPointerException when the copied instance's date is null, for example one made
      // by new Builder().build() directly.
      Objects.requireNonNull(date);
    }
    
    @Override
     public CopyOfBuilder date(List<Integer> date) {
      return (CopyOfBuilder) super.date(date);
    }
    
    @Override
     public CopyOfBuilder err(String err) {
      return (CopyOfBuilder) super.err(err);
    }
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      QueryRecordingMonthOutput queryRecordingMonthOutput = (QueryRecordingMonthOutput) obj;
      return ObjectsCompat.equals(getDate(), queryRecordingMonthOutput.getDate()) &&
              ObjectsCompat.equals(getErr(), queryRecordingMonthOutput.getErr());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the concatenated string forms, so date [1, 2] with err null hashes the text "[1,
    // 2]null".
    return new StringBuilder()
      .append(getDate())
      .append(getErr())
      .toString()
      .hashCode();
  }
  
  public List<Integer> getDate() {
    return date;
  }
  
  public String getErr() {
    return err;
  }
  
}
