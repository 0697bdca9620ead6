package transport;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates the concrete subclass. The code may be null.
 */
@AutoValue
public abstract class Event<T> {

  /** Gets the priority. */
  public abstract Priority getPriority();

  /** Gets the event payload. */
  public abstract T getPayload();

  /** Gets an optional event code. */
  @Nullable
  public abstract Integer getCode();
}
