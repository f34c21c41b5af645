package unnamed;

public interface PacketFilter {
   // 0 unhandled, 1 handled, 2 handled and the filter is dropped
   int handle(Packet packet);
}
