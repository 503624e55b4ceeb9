package unnamed;

/** Bytes held in memory as a list of segments; writing to it takes bytes from another buffer. */
public class Buffer implements Sink {
    public Segment head;
    public long size;

    /** The tail segment if it has room for minimumCapacity more bytes, else a new tail. */
    public Segment writableSegment(int minimumCapacity) {
        if (minimumCapacity < 1 || minimumCapacity > Segment.SIZE) {
            throw new IllegalArgumentException();
        }
        if (head == null) {
            head = SegmentPool.take();
            head.next = head;
            head.prev = head;
            return head;
        }
        Segment tail = head.prev;
        if (tail.limit + minimumCapacity > Segment.SIZE) {
            tail = tail.push(SegmentPool.take());
        }
        return tail;
    }

    /** Bytes in full segments, that is all but those in a tail that still has room. */
    public long completeSegmentByteCount() {
        if (size == 0) {
            return 0;
        }
        Segment tail = head.prev;
        return tail.limit < Segment.SIZE ? size - (tail.limit - tail.pos) : size;
    }

    /** Moves whole segments from source where it can, and copies the bytes of a partial one. */
    @Override
    public void write(Buffer source, long byteCount) {
        if (source == this) {
            throw new IllegalArgumentException("source == this");
        }
        IoUtil.checkOffsetAndCount(source.size, 0, byteCount);
        while (byteCount > 0) {
            Segment segment = source.head;
            int count = (int) Math.min(byteCount, segment.limit - segment.pos);
            if (count == segment.limit - segment.pos) {
                source.head = segment.pop();
                if (head == null) {
                    head = segment;
                    segment.next = segment;
                    segment.prev = segment;
                } else {
                    head.prev.push(segment);
                }
            } else {
                int copied = 0;
                while (copied < count) {
                    Segment tail = writableSegment(1);
                    int n = Math.min(count - copied, Segment.SIZE - tail.limit);
                    System.arraycopy(segment.data, segment.pos + copied, tail.data, tail.limit, n);
                    tail.limit += n;
                    copied += n;
                }
                segment.pos += count;
            }
            source.size -= count;
            size += count;
            byteCount -= count;
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }
}
