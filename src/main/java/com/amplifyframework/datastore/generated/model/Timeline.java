/*
 * Holds an id and an ordered list of TimelineSegment values in an immutable object. It is made
 * through Builder, or copied and altered through copyOfBuilder(). The segment list is kept as the
 * very reference passed in, so the timeline, its builder and the caller share one list object.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;

/** This is an auto generated class representing the Timeline type in your schema. */
@SuppressWarnings("all")
public final class Timeline {
  private final String id;
  /**
   * Nothing here sorts, checks or removes duplicate segments; order and content stay as supplied,
   * and the list may be null.
   */
  private final List<TimelineSegment> segments;
  public String getId() {
      return id;
  }
  
  public List<TimelineSegment> getSegments() {
      return segments;
  }
  
  private Timeline(String id, List<TimelineSegment> segments) {
    this.id = id;
    this.segments = segments;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      Timeline timeline = (Timeline) obj;
      // Segments compare through List.equals, element by element in order, so the same segments in
      // a different order make the timelines unequal.
      return ObjectsCompat.equals(getId(), timeline.getId()) &&
              ObjectsCompat.equals(getSegments(), timeline.getSegments());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the id text followed by the list's text, which for standard lists is built from each
    // segment's toString.
    return new StringBuilder()
      .append(getId())
      .append(getSegments())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    // Passes the same list reference on, so a copy built without calling segments() shares its
    // list with this timeline.
    return new CopyOfBuilder(id,
      segments);
  }
  public interface BuildStep {
    Timeline build();
    BuildStep id(String id);
    BuildStep segments(List<TimelineSegment> segments);
  }
  

  public static class Builder implements BuildStep {
    private String id;
    private List<TimelineSegment> segments;
    public Builder() {
      
    }
    
    /**
     * Only CopyOfBuilder calls this, passing the id and the list reference from an existing
     * timeline.
     */
    private Builder(String id, List<TimelineSegment> segments) {
      this.id = id;
      this.segments = segments;
    }
    
    @Override
     public Timeline build() {
        
        return new Timeline(
          id,
          segments);
    }
    
    @Override
     public BuildStep id(String id) {
        this.id = id;
        return this;
    }
    
    @Override
     public BuildStep segments(List<TimelineSegment> segments) {
        this.segments = segments;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, List<TimelineSegment> segments) {
      super(id, segments);
    }
    
    @Override
     public CopyOfBuilder id(String id) {
      return (CopyOfBuilder) super.id(id);
    }
    
    @Override
     public CopyOfBuilder segments(List<TimelineSegment> segments) {
      return (CopyOfBuilder) super.segments(segments);
    }
    
  }
  
}
