package transport;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/** A class that represents an encoding format. */
public final class Encoding {

  public final String name;

  /** Creates an Encoding instance identifiable by name. */
  public Encoding(@NonNull String name) {
    // Rejecting null here lets equals and hashCode dereference name freely.
    this.name = Objects.requireNonNull(name, "name is null");
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Encoding)) {
      return false;
    }
    Encoding that = (Encoding) obj;
    // Equality rests on name alone, which keeps it consistent with hashCode.
    return name.equals(that.name);
  }

  @Override
  public int hashCode() {
    // Equal names give equal hashes. The result is 1000003 ^ name.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    return h$;
  }

  /** Returns a string representation of this object. */
  @Override
  @NonNull
  public String toString() {
    return "Encoding{" + "name=\"" + name + "\"" + "}";
  }
}
