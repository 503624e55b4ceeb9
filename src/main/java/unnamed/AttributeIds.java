/*
 * Holds constant arrays of resource attribute IDs, each listed in ascending numeric order, for
 * reading styled attribute values in groups. No method or shared state lives here; each array is a
 * standalone public constant. Several arrays repeat entries from others, so one ID can sit at
 * different positions in different arrays. When values are read by position from such a group, an
 * entry's index in the array is its index in the result, so inserting, removing or reordering
 * entries shifts every later index.
 */
package unnamed;

// Styleable attribute id arrays.
public abstract class AttributeIds {
   /**
    * Keeps ascending order like every array here; its first five entries match the first five of
    * ATTRS_EIGHT.
    */
   public static final int[] ATTRS_PRIMARY = {
      16843039,
      16843040,
      16843840,
      2130903120,
      2130903146,
      2130903147,
      2130903148,
      2130903149,
      2130903150,
      2130903151,
      2130903153,
      2130903154,
      2130903155,
      2130903156,
      2130903620,
      2130903845,
      2130903846,
      2130903847,
      2130904007,
      2130904009,
      2130904010,
      2130904014,
      2130904090,
      2130904101,
      2130904113
   };
   /**
    * These eleven entries form one unbroken ascending run.
    */
   public static final int[] ATTRS_SECONDARY = {
      2130903206,
      2130903207,
      2130903208,
      2130903209,
      2130903210,
      2130903211,
      2130903212,
      2130903213,
      2130903214,
      2130903215,
      2130903216
   };
   /**
    * ATTRS_SINGLE holds only the first entry of this pair.
    */
   public static final int[] ATTRS_PAIR = {
      2130903144,
      2130903145
   };
   public static final int[] ATTRS_SINGLE = {
      2130903144
   };
   public static final int[] ATTRS_TRIPLE = {
      16843017,
      16843264,
      2130903617
   };
   public static final int[] ATTRS_EXTENDED = {
      16843296,
      16843916,
      2130903479,
      2130904126,
      2130904127,
      2130904128,
      2130904129
   };
   public static final int[] ATTRS_LAYOUT = {
      16842964,
      16843014,
      16843191,
      16843192,
      16843193,
      16843194,
      16843237,
      2130903120,
      2130903121,
      2130903409,
      2130903487,
      2130903661,
      2130903663,
      2130903665,
      2130903666,
      2130903668,
      2130903669,
      2130904003,
      2130904069,
      2130904090,
      2130904101,
      2130904173,
      2130904174,
      2130904356
   };
   public static final int[] ATTRS_SHORT = {
      16843015,
      2130903185,
      2130903187,
      2130903189,
      2130903190,
      2130903196,
      2130903217,
      2130903233,
      2130903505,
      2130903512,
      2130904406
   };
   /**
    * Both entries also appear in ATTRS_SHORT, as its sixth and last elements; the second is also
    * the only entry of ATTRS_ONE_C.
    */
   public static final int[] ATTRS_SMALL_PAIR = {
      2130903196,
      2130904406
   };
   /**
    * This pair appears back to back in ATTRS_PRIMARY, ATTRS_LAYOUT, ATTRS_WIDE, ATTRS_EIGHT and
    * ATTRS_LARGE, but at a different index in each.
    */
   public static final int[] ATTRS_MINOR_PAIR = {
      2130904090,
      2130904101
   };
   public static final int[] ATTRS_TINY_PAIR = {
      2130903436,
      2130904172
   };
   public static final int[] ATTRS_FIVE = {
      16843958,
      16844144,
      16844159,
      2130903613,
      2130903820
   };
   /**
    * Its last two entries are also the last two of ATTRS_FIVE.
    */
   public static final int[] ATTRS_THREE = {
      16842804,
      16844159,
      2130903820
   };
   public static final int[] ATTRS_WIDE = {
      16842931,
      16842964,
      16842973,
      16843039,
      2130903163,
      2130903456,
      2130903457,
      2130903477,
      2130903487,
      2130903501,
      2130903636,
      2130903699,
      2130903702,
      2130903705,
      2130903706,
      2130903707,
      2130903708,
      2130903713,
      2130903714,
      2130903715,
      2130903716,
      2130903717,
      2130903718,
      2130903719,
      2130903720,
      2130903724,
      2130903726,
      2130903728,
      2130903729,
      2130903916,
      2130904090,
      2130904101,
      2130904158,
      2130904176,
      2130904177,
      2130904178,
      2130904179,
      2130904365
   };
   /**
    * Read as a group, this one-entry array yields a single value at index 0.
    */
   public static final int[] ATTRS_ONE_A = {
      2130903693
   };
   public static final int[] ATTRS_ONE_B = {
      2130903152
   };
   /**
    * Ten entries in a near-contiguous run; the gap after the fifth entry is real, and filling it
    * would shift the last five indices.
    */
   public static final int[] ATTRS_TEN = {
      2130903404,
      2130903405,
      2130903406,
      2130903407,
      2130903408,
      2130903410,
      2130903411,
      2130903412,
      2130903413,
      2130903414
   };
   public static final int[] ATTRS_EIGHT = {
      16843039,
      16843040,
      16843840,
      2130903120,
      2130903146,
      2130903403,
      2130904090,
      2130904101
   };
   public static final int[] ATTRS_ONE_C = {
      2130904406
   };
   public static final int[] ATTRS_ONE_D = {
      2130904295
   };
   /**
    * With 75 entries this is the longest group, so a misplaced entry is hard to spot; check the
    * ascending run when editing.
    */
   public static final int[] ATTRS_LARGE = {
      16842766,
      16842906,
      16843039,
      16843071,
      16843088,
      16843095,
      16843098,
      2130903168,
      2130903169,
      2130903170,
      2130903171,
      2130903172,
      2130903173,
      2130903174,
      2130903175,
      2130903176,
      2130903177,
      2130903178,
      2130903415,
      2130903416,
      2130903417,
      2130903418,
      2130903419,
      2130903420,
      2130903423,
      2130903424,
      2130903493,
      2130903494,
      2130903495,
      2130903496,
      2130903497,
      2130903498,
      2130903499,
      2130903500,
      2130903506,
      2130903507,
      2130903508,
      2130903509,
      2130903510,
      2130903511,
      2130903513,
      2130903514,
      2130903522,
      2130903639,
      2130903640,
      2130903641,
      2130903642,
      2130903648,
      2130903649,
      2130903650,
      2130903651,
      2130903652,
      2130904018,
      2130904019,
      2130904020,
      2130904021,
      2130904022,
      2130904031,
      2130904032,
      2130904033,
      2130904040,
      2130904041,
      2130904042,
      2130904090,
      2130904101,
      2130904151,
      2130904152,
      2130904153,
      2130904154,
      2130904155,
      2130904156,
      2130904157,
      2130904188,
      2130904189,
      2130904190
   };
   public static final int[] ATTRS_SMALL_TRIPLE = {
      16842804,
      2130903502,
      2130903503
   };
}
