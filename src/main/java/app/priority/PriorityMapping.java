/*
 * Maps each of three Priority values to an int and back. The reverse SparseArray is filled from
 * the forward map at class load, so the two stay consistent. Unmapped input throws in either
 * direction.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

import app.text.StringJoiner;
import com.google.android.datatransport.Priority;

public abstract class PriorityMapping {
   public static final SparseArray valueToPriority = new SparseArray();
   public static final HashMap priorityToValue = new HashMap();

   static {
      priorityToValue.put(Priority.DEFAULT, 0);
      priorityToValue.put(Priority.VERY_LOW, 1);
      priorityToValue.put(Priority.HIGHEST, 2);

      // Builds the reverse table from the forward map so that each value appears once in each
      // table.
      for(Priority priority : (Set<Priority>)priorityToValue.keySet()) {
         valueToPriority.append(((Integer)priorityToValue.get(priority)).intValue(), priority);
      }
   }

   public static int toValue(Priority priority) {
      Integer value = (Integer)priorityToValue.get(priority);
      if(value == null) {
         // Reached for any Priority missing from the three entries put in above.
         throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
      } else {
         return value.intValue();
      }
   }

   public static Priority fromValue(int value) {
      Priority priority = (Priority)valueToPriority.get(value);
      if(priority == null) {
         // An int outside 0 to 2, such as 3, has no entry and throws.
         throw new IllegalArgumentException(StringJoiner.join(value, "Unknown Priority for value "));
      } else {
         return priority;
      }
   }
}
