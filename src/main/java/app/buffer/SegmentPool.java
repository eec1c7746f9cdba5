/*
 * Keeps freed segments in lock-free free lists, one per bucket, chosen by thread id. recycle
 * pushes a segment and take pops one. Each bucket's head segment records in its limit the bytes
 * pooled behind it. Swapping in EMPTY works as a short claim on a bucket. A thread that finds
 * EMPTY falls back: it drops the segment, or it allocates a new one.
 */
package app.buffer;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
   public static final Segment EMPTY = new Segment(new byte[0], 0, 0, false);
   /**
    * Power of two at most twice the processor count: 4 processors give highestOneBit(7) = 4
    * buckets, and 1 processor gives 1, so masking with count minus 1 picks a valid index.
    */
   public static final int HASH_BUCKET_COUNT;
   public static final AtomicReference[] hashBuckets;

   static {
      int processors = Runtime.getRuntime().availableProcessors();
      HASH_BUCKET_COUNT = Integer.highestOneBit(processors * 2 - 1);
      AtomicReference[] buckets = new AtomicReference[HASH_BUCKET_COUNT];

      for(int index = 0; index < HASH_BUCKET_COUNT; ++index) {
         buckets[index] = new AtomicReference();
      }

      hashBuckets = buckets;
   }

   public static final void recycle(Segment segment) {
      // Only a segment unlinked from any list may be pooled.
      if(segment.next != null || segment.prev != null) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      } else if(!segment.shared) {
         // Each thread picks a bucket by its id.
         int bucket = (int)(Thread.currentThread().getId() & (long)(HASH_BUCKET_COUNT - 1));
         AtomicReference reference = hashBuckets[bucket];
         Segment first = (Segment)reference.getAndSet(EMPTY);
         if(first == EMPTY) {
            // Another thread holds this bucket; the segment is dropped.
            return;
         } else {
            // The first segment's limit holds the bucket's pooled byte count.
            int pooledBytes;
            if(first != null) {
               pooledBytes = first.limit;
            } else {
               pooledBytes = 0;
            }

            // Caps a bucket at 65536 bytes, that is 8 segments of 8192. The bucket is restored
            // unchanged and the segment dropped.
            if(pooledBytes >= 65536) {
               reference.set(first);
            } else {
               segment.next = first;
               segment.pos = 0;
               // For example, a head recording 16384 makes the new head record 24576, counting
               // this segment's 8192 bytes.
               segment.limit = pooledBytes + 8192;
               reference.set(segment);
            }
         }
      }
   }

   /**
    * Pops the head of the calling thread's bucket, or makes a new segment when the bucket is empty
    * or claimed.
    */
   public static final Segment take() {
      int bucket = (int)(Thread.currentThread().getId() & (long)(HASH_BUCKET_COUNT - 1));
      AtomicReference reference = hashBuckets[bucket];
      Segment first = (Segment)reference.getAndSet(EMPTY);
      if(first == EMPTY) {
         return new Segment();
      } else if(first == null) {
         // The getAndSet left EMPTY in place, so an empty bucket must be put back to null.
         reference.set((Object)null);
         return new Segment();
      } else {
         reference.set(first.next);
         first.next = null;
         // The next link and the byte count from pooling are cleared before the segment is handed
         // out.
         first.limit = 0;
         return first;
      }
   }
}
