/*
 * Holds tables of integer ids and positions, with no methods: each int array is one set of
 * attribute ids, each INDEX constant is a position into the array whose name it extends, and two
 * view id fields are set in the static block at the end. Callers pair an array with one of its own
 * INDEX constants, as in ATTRS_7F0102A3_2[ATTRS_7F0102A3_2_INDEX_1], which yields 2130969252. A
 * constant is only valid for its own array, because one id can sit at different positions in
 * different sets. Every array is built once, when the class is first initialized, and that one
 * instance is shared by every reader.
 */
package app.resources;

/*
 * Styleable attribute id sets, each named after its first attribute id and its
 * length, followed by the positions of single attributes within that set.
 */
public final class ResourceIds {
	/**
	 * Every array in this class lists its ids in ascending order, smaller values first; here
	 * 2130968641 is at position 0 and 2130969667 at position 28. Inserting an id at its sorted
	 * place shifts each later position by one, so any INDEX constant for such a set would need the
	 * same shift. The final modifier fixes only the array reference: a write such as
	 * ATTRS_7F010041_29[0] = x changes the shared set for every reader in the process.
	 */
	public final static int[] ATTRS_7F010041_29 = {2130968641, 2130968648, 2130968649, 2130968855, 2130968856, 2130968857,
			2130968858, 2130968859, 2130968860, 2130968897, 2130968926, 2130968927, 2130968954, 2130969103, 2130969109,
			2130969118, 2130969119, 2130969123, 2130969141, 2130969163, 2130969278, 2130969352, 2130969437, 2130969445,
			2130969446, 2130969562, 2130969565, 2130969657, 2130969667};

	/**
	 * A one-element set whose only valid position is 0; the same id also opens ATTRS_010100B3_7
	 * and ATTRS_010100B3_4, at position 0 in both.
	 */
	public final static int[] ATTRS_010100B3_1 = {16842931};

	/**
	 * Same first id as ATTRS_0101013F_13, which continues from 16843071 with twelve more ids; this
	 * set stops after the first.
	 */
	public final static int[] ATTRS_0101013F_1 = {16843071};

	/**
	 * A set of length 0: reading any index throws ArrayIndexOutOfBoundsException and a loop over
	 * it runs zero times. As one shared instance, it is equal by reference only to itself.
	 */
	public final static int[] NO_ATTRS = {};

	/**
	 * Shares its first id and name prefix with ATTRS_7F010041_29 but is a different set: the first
	 * two ids agree, while position 2 holds 2130968817 here and 2130968649 there. Only the
	 * trailing count in the name tells the two apart.
	 */
	public final static int[] ATTRS_7F010041_6 = {2130968641, 2130968648, 2130968817, 2130969103, 2130969565, 2130969667};

	public final static int[] ATTRS_7F01018E_2 = {2130968974, 2130969148};

	public final static int[] ATTRS_010100F2_8 = {16842994, 2130968709, 2130968710, 2130969267, 2130969268, 2130969349,
			2130969519, 2130969526};

	/**
	 * ATTRS_0101011C_6_DUPLICATE holds the same six ids in the same order but is a separate array
	 * object, so == between the two is false while java.util.Arrays.equals returns true, and a
	 * write to one does not show in the other.
	 */
	public final static int[] ATTRS_0101011C_6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

	public final static int[] ATTRS_010100D0_2 = {16842960, 16843161};

	public final static int[] ATTRS_01010199_4 = {16843161, 16843849, 16843850, 16843851};

	public final static int[] ATTRS_010100D4_8 = {16842964, 16843919, 16844096, 2130968954, 2130968975, 2130969257,
			2130969258, 2130969556};

	public final static int[] ATTRS_7F0103CE_4 = {2130969550, 2130969551, 2130969553, 2130969554};

	/**
	 * First set here that comes with INDEX constants. Those are compile-time constant ints, so the
	 * compiler copies their values into any class that uses them; changing a value here does not
	 * reach already compiled callers until they are recompiled.
	 */
	public final static int[] ATTRS_7F0102A3_2 = {2130969251, 2130969252};
	/**
	 * Position 0 holds 2130969251 and position 1 holds 2130969252; the set has no other positions.
	 */
	public final static int ATTRS_7F0102A3_2_INDEX_0 = 0;
	public final static int ATTRS_7F0102A3_2_INDEX_1 = 1;

	public final static int[] ATTRS_01010119_4 = {16843033, 2130969541, 2130969655, 2130969656};

	public final static int[] ATTRS_01010142_4 = {16843074, 2130969651, 2130969652, 2130969653};

	/**
	 * A name with two id parts: the second part separates this set from ATTRS_01010034_010100D5_7,
	 * which has the same first part and length. ATTRS_01010034_0101057F_3 with
	 * ATTRS_01010034_7F010183_3, and the two 21-element sets whose names begin ATTRS_010100D4,
	 * follow the same scheme.
	 */
	public final static int[] ATTRS_01010034_0101016D_7 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
			16843667};

	/**
	 * Starts with the same id, 16842804, as ATTRS_01010034_41 and several smaller sets, so the
	 * first id alone does not pick out a set; the length suffix, 21 here, is what separates this
	 * one from the 41-element set.
	 */
	public final static int[] ATTRS_01010034_21 = {16842804, 2130968634, 2130968635, 2130968636, 2130968637, 2130968638,
			2130968938, 2130968939, 2130968940, 2130968941, 2130968943, 2130968944, 2130968945, 2130968946, 2130969002,
			2130969028, 2130969037, 2130969187, 2130969260, 2130969605, 2130969633};

	/**
	 * The largest set, 125 ids: two small ids at positions 0 and 1, then 123 larger ones from
	 * 2130968576 upward. No INDEX constants come with it, so positions within it are not named in
	 * this class.
	 */
	public final static int[] ATTRS_01010057_125 = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579,
			2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588,
			2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
			2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968611,
			2130968614, 2130968615, 2130968616, 2130968617, 2130968633, 2130968673, 2130968702, 2130968703, 2130968704,
			2130968705, 2130968706, 2130968712, 2130968713, 2130968773, 2130968780, 2130968824, 2130968825, 2130968826,
			2130968827, 2130968828, 2130968829, 2130968830, 2130968837, 2130968838, 2130968845, 2130968868, 2130968923,
			2130968924, 2130968925, 2130968928, 2130968930, 2130968948, 2130968949, 2130968951, 2130968952, 2130968953,
			2130969118, 2130969134, 2130969263, 2130969264, 2130969265, 2130969266, 2130969269, 2130969270, 2130969271,
			2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969387, 2130969388, 2130969389,
			2130969436, 2130969438, 2130969451, 2130969453, 2130969454, 2130969455, 2130969500, 2130969502, 2130969503,
			2130969504, 2130969538, 2130969539, 2130969573, 2130969616, 2130969618, 2130969619, 2130969620, 2130969622,
			2130969623, 2130969624, 2130969625, 2130969628, 2130969629, 2130969669, 2130969670, 2130969671, 2130969672,
			2130969704, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720,
			2130969721, 2130969722};

	public final static int[] ATTRS_7F010042_7 = {2130968642, 2130968652, 2130968654, 2130969121, 2130969305, 2130969356,
			2130969703};
	/**
	 * These seven constants cover every position of ATTRS_7F010042_7, ending with 2130969703 at
	 * position 6.
	 */
	public final static int ATTRS_7F010042_7_INDEX_0 = 0;
	public final static int ATTRS_7F010042_7_INDEX_1 = 1;
	public final static int ATTRS_7F010042_7_INDEX_2 = 2;
	public final static int ATTRS_7F010042_7_INDEX_3 = 3;
	public final static int ATTRS_7F010042_7_INDEX_4 = 4;
	public final static int ATTRS_7F010042_7_INDEX_5 = 5;
	public final static int ATTRS_7F010042_7_INDEX_6 = 6;

	public final static int[] ATTRS_7F01004A_11 = {2130968650, 2130968954, 2130968988, 2130968989, 2130968990, 2130968991,
			2130968992, 2130969110, 2130969381, 2130969383, 2130969384};

	public final static int[] ATTRS_7F01004A_12 = {2130968650, 2130968954, 2130969155, 2130969158, 2130969160, 2130969161,
			2130969164, 2130969176, 2130969177, 2130969178, 2130969186, 2130969330};

	/**
	 * The constants that follow name positions 0 to 11 of this 13-element set; position 11 holds
	 * 2130969508, while position 12, holding 2130969511, has no constant.
	 */
	public final static int[] ATTRS_01010440_13 = {16843840, 2130968650, 2130968663, 2130968664, 2130968665, 2130968666,
			2130968667, 2130968669, 2130968670, 2130968671, 2130969043, 2130969508, 2130969511};
	public final static int ATTRS_01010440_13_INDEX_0 = 0;
	public final static int ATTRS_01010440_13_INDEX_1 = 1;
	public final static int ATTRS_01010440_13_INDEX_2 = 2;
	public final static int ATTRS_01010440_13_INDEX_3 = 3;
	public final static int ATTRS_01010440_13_INDEX_4 = 4;
	public final static int ATTRS_01010440_13_INDEX_5 = 5;
	public final static int ATTRS_01010440_13_INDEX_6 = 6;
	public final static int ATTRS_01010440_13_INDEX_7 = 7;
	public final static int ATTRS_01010440_13_INDEX_8 = 8;
	public final static int ATTRS_01010440_13_INDEX_9 = 9;
	public final static int ATTRS_01010440_13_INDEX_10 = 10;
	public final static int ATTRS_01010440_13_INDEX_11 = 11;

	public final static int[] ATTRS_7F01002A_1 = {2130968618};

	public final static int[] ATTRS_0101013F_13 = {16843071, 16843072, 2130968717, 2130968718, 2130968719, 2130968722,
			2130968723, 2130968725, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865};

	/**
	 * A 41-element set whose constants cover positions 0 to 36 and 38 to 40. Position 36 holds
	 * 2130969508 and position 37 holds 2130969511, which has no constant; 2130969511 is likewise
	 * left without one in ATTRS_010100D4_010101B7_21 and ATTRS_0101000E_62.
	 */
	public final static int[] ATTRS_01010034_41 = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968776,
			2130968777, 2130968778, 2130968779, 2130968781, 2130968782, 2130968783, 2130968785, 2130968786, 2130968787,
			2130968788, 2130968789, 2130968790, 2130968791, 2130968796, 2130968797, 2130968798, 2130968800, 2130968810,
			2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968965, 2130969108, 2130969124,
			2130969128, 2130969472, 2130969508, 2130969511, 2130969516, 2130969630, 2130969634};
	public final static int ATTRS_01010034_41_INDEX_0 = 0;
	public final static int ATTRS_01010034_41_INDEX_1 = 1;
	public final static int ATTRS_01010034_41_INDEX_2 = 2;
	public final static int ATTRS_01010034_41_INDEX_3 = 3;
	public final static int ATTRS_01010034_41_INDEX_4 = 4;
	public final static int ATTRS_01010034_41_INDEX_5 = 5;
	public final static int ATTRS_01010034_41_INDEX_6 = 6;
	public final static int ATTRS_01010034_41_INDEX_7 = 7;
	public final static int ATTRS_01010034_41_INDEX_8 = 8;
	public final static int ATTRS_01010034_41_INDEX_9 = 9;
	public final static int ATTRS_01010034_41_INDEX_10 = 10;
	public final static int ATTRS_01010034_41_INDEX_11 = 11;
	public final static int ATTRS_01010034_41_INDEX_12 = 12;
	public final static int ATTRS_01010034_41_INDEX_13 = 13;
	public final static int ATTRS_01010034_41_INDEX_14 = 14;
	public final static int ATTRS_01010034_41_INDEX_15 = 15;
	public final static int ATTRS_01010034_41_INDEX_16 = 16;
	public final static int ATTRS_01010034_41_INDEX_17 = 17;
	public final static int ATTRS_01010034_41_INDEX_18 = 18;
	public final static int ATTRS_01010034_41_INDEX_19 = 19;
	public final static int ATTRS_01010034_41_INDEX_20 = 20;
	public final static int ATTRS_01010034_41_INDEX_21 = 21;
	public final static int ATTRS_01010034_41_INDEX_22 = 22;
	public final static int ATTRS_01010034_41_INDEX_23 = 23;
	public final static int ATTRS_01010034_41_INDEX_24 = 24;
	public final static int ATTRS_01010034_41_INDEX_25 = 25;
	public final static int ATTRS_01010034_41_INDEX_26 = 26;
	public final static int ATTRS_01010034_41_INDEX_27 = 27;
	public final static int ATTRS_01010034_41_INDEX_28 = 28;
	public final static int ATTRS_01010034_41_INDEX_29 = 29;
	public final static int ATTRS_01010034_41_INDEX_30 = 30;
	public final static int ATTRS_01010034_41_INDEX_31 = 31;
	public final static int ATTRS_01010034_41_INDEX_32 = 32;
	public final static int ATTRS_01010034_41_INDEX_33 = 33;
	public final static int ATTRS_01010034_41_INDEX_34 = 34;
	public final static int ATTRS_01010034_41_INDEX_35 = 35;
	public final static int ATTRS_01010034_41_INDEX_36 = 36;
	/**
	 * The numbering jumps from 36 to 38, so position 37 has no name; INDEX_38 reads 2130969516,
	 * the id just after 2130969511.
	 */
	public final static int ATTRS_01010034_41_INDEX_38 = 38;
	public final static int ATTRS_01010034_41_INDEX_39 = 39;
	public final static int ATTRS_01010034_41_INDEX_40 = 40;

	/**
	 * Ids repeat across sets at different positions: 2130969507 and 2130969528 sit at positions 4
	 * and 6 here but at 1 and 2 in ATTRS_7F0100C6_3, so ATTRS_7F0100C7_7_INDEX_4 reads 2130969507
	 * here and is out of range for that three-element array.
	 */
	public final static int[] ATTRS_7F0100C7_7 = {2130968775, 2130968792, 2130968793, 2130968794, 2130969507, 2130969527,
			2130969528};
	public final static int ATTRS_7F0100C7_7_INDEX_0 = 0;
	public final static int ATTRS_7F0100C7_7_INDEX_1 = 1;
	public final static int ATTRS_7F0100C7_7_INDEX_2 = 2;
	public final static int ATTRS_7F0100C7_7_INDEX_3 = 3;
	public final static int ATTRS_7F0100C7_7_INDEX_4 = 4;
	public final static int ATTRS_7F0100C7_7_INDEX_5 = 5;
	public final static int ATTRS_7F0100C7_7_INDEX_6 = 6;

	/**
	 * Seventeen ids with no INDEX constants; the run 2130968976 to 2130968982 fills positions 3 to
	 * 9 one by one.
	 */
	public final static int[] ATTRS_7F0100F5_17 = {2130968821, 2130968822, 2130968866, 2130968976, 2130968977, 2130968978,
			2130968979, 2130968980, 2130968981, 2130968982, 2130969309, 2130969485, 2130969487, 2130969557, 2130969657,
			2130969658, 2130969668};

	public final static int[] ATTRS_7F01026B_2 = {2130969195, 2130969196};

	public final static int[] ATTRS_010101A5_5 = {16843173, 16843551, 16844359, 2130968619, 2130969183};

	public final static int[] ATTRS_01010107_4 = {16843015, 2130968707, 2130968714, 2130968715};

	public final static int[] ATTRS_7F01025E_2 = {2130969182, 2130969555};

	public final static int[] ATTRS_010100B3_7 = {16842931, 2130969192, 2130969193, 2130969194, 2130969239, 2130969248,
			2130969249};

	public final static int[] ATTRS_7F010035_8 = {2130968629, 2130968631, 2130968655, 2130968823, 2130968942, 2130969042,
			2130969537, 2130969637};

	public final static int[] ATTRS_7F01017A_5 = {2130968954, 2130968983, 2130969108, 2130969516, 2130969523};

	/**
	 * ATTRS_7F010055_1 below is this set cut to its first element, so INDEX_0 of either set reads
	 * 2130968661; only this two-element set has position 1, holding 2130968662.
	 */
	public final static int[] ATTRS_7F010055_2 = {2130968661, 2130968662};
	public final static int ATTRS_7F010055_2_INDEX_0 = 0;
	public final static int ATTRS_7F010055_2_INDEX_1 = 1;

	public final static int[] ATTRS_0101000E_17 = {16842766, 2130968650, 2130968651, 2130968672, 2130968954, 2130968965,
			2130968993, 2130968994, 2130969108, 2130969122, 2130969308, 2130969443, 2130969472, 2130969508, 2130969511,
			2130969516, 2130969695};

	public final static int[] ATTRS_7F010055_1 = {2130968661};
	public final static int ATTRS_7F010055_1_INDEX_0 = 0;

	public final static int[] ATTRS_7F010254_2 = {2130969172, 2130969261};
	public final static int ATTRS_7F010254_2_INDEX_0 = 0;
	public final static int ATTRS_7F010254_2_INDEX_1 = 1;

	public final static int[] ATTRS_7F0101C5_7 = {2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034,
			2130969035};

	public final static int[] ATTRS_01010532_10 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969027, 2130969036,
			2130969037, 2130969038, 2130969693};

	/**
	 * A constant for each of the three positions: 16843017 at 0, 16843264 at 1 and 2130969039 at
	 * 2.
	 */
	public final static int[] ATTRS_01010109_3 = {16843017, 16843264, 2130969039};
	public final static int ATTRS_01010109_3_INDEX_0 = 0;
	public final static int ATTRS_01010109_3_INDEX_1 = 1;
	public final static int ATTRS_01010109_3_INDEX_2 = 2;

	public final static int[] ATTRS_0101019D_12 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
			16843275, 16844048, 16844049, 16844050, 16844051};

	public final static int[] ATTRS_010101A5_2 = {16843173, 16844052};

	public final static int[] ATTRS_7F010325_3 = {2130969381, 2130969383, 2130969384};

	public final static int[] ATTRS_010100AF_9 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968927, 2130968929,
			2130969313, 2130969515};

	public final static int[] ATTRS_010100B3_4 = {16842931, 16842996, 16842997, 16843137};

	public final static int[] ATTRS_010102AC_2 = {16843436, 16843437};

	public final static int[] ATTRS_7F010043_4 = {2130968643, 2130968644, 2130968645, 2130968646};

	public final static int[] ATTRS_7F0102C2_5 = {2130969282, 2130969283, 2130969284, 2130969285, 2130969286};

	public final static int[] ATTRS_01010220_1 = {16843296};
	public final static int ATTRS_01010220_1_INDEX_0 = 0;

	/**
	 * The constants below name positions 0 to 16, 19 and 20; positions 17 and 18 hold 2130969508
	 * and 2130969511 and have none.
	 */
	public final static int[] ATTRS_010100D4_010101B7_21 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
			2130968650, 2130968651, 2130968876, 2130968954, 2130969123, 2130969125, 2130969126, 2130969127, 2130969129,
			2130969130, 2130969472, 2130969508, 2130969511, 2130969558, 2130969559};
	public final static int ATTRS_010100D4_010101B7_21_INDEX_0 = 0;
	public final static int ATTRS_010100D4_010101B7_21_INDEX_1 = 1;
	public final static int ATTRS_010100D4_010101B7_21_INDEX_2 = 2;
	public final static int ATTRS_010100D4_010101B7_21_INDEX_3 = 3;
	public final static int ATTRS_010100D4_010101B7_21_INDEX_4 = 4;
	public final static int ATTRS_010100D4_010101B7_21_INDEX_5 = 5;
	public final static int ATTRS_010100D4_010101B7_21_INDEX_6 = 6;
	public final static int ATTRS_010100D4_010101B7_21_INDEX_7 = 7;
	public final static int ATTRS_010100D4_010101B7_21_INDEX_8 = 8;
	public final static int ATTRS_010100D4_010101B7_21_INDEX_9 = 9;
	public final static int ATTRS_010100D4_010101B7_21_INDEX_10 = 10;
	public final static int ATTRS_010100D4_010101B7_21_INDEX_11 = 11;
	public final static int ATTRS_010100D4_010101B7_21_INDEX_12 = 12;
	public final static int ATTRS_010100D4_010101B7_21_INDEX_13 = 13;
	public final static int ATTRS_010100D4_010101B7_21_INDEX_14 = 14;
	public final static int ATTRS_010100D4_010101B7_21_INDEX_15 = 15;
	public final static int ATTRS_010100D4_010101B7_21_INDEX_16 = 16;
	/**
	 * Numbering resumes at 19 after 16; INDEX_19 reads 2130969558 and INDEX_20 reads 2130969559,
	 * the last two ids of the set.
	 */
	public final static int ATTRS_010100D4_010101B7_21_INDEX_19 = 19;
	public final static int ATTRS_010100D4_010101B7_21_INDEX_20 = 20;

	public final static int[] ATTRS_7F0100C6_3 = {2130968774, 2130969507, 2130969528};

	/**
	 * Constants here start at INDEX_1: position 0, holding 16843277, has no name, while positions
	 * 1 to 8 run from 2130968901 to 2130969725.
	 */
	public final static int[] ATTRS_0101020D_9 = {16843277, 2130968901, 2130968902, 2130968903, 2130968904, 2130969452,
			2130969723, 2130969724, 2130969725};
	public final static int ATTRS_0101020D_9_INDEX_1 = 1;
	public final static int ATTRS_0101020D_9_INDEX_2 = 2;
	public final static int ATTRS_0101020D_9_INDEX_3 = 3;
	public final static int ATTRS_0101020D_9_INDEX_4 = 4;
	public final static int ATTRS_0101020D_9_INDEX_5 = 5;
	public final static int ATTRS_0101020D_9_INDEX_6 = 6;
	public final static int ATTRS_0101020D_9_INDEX_7 = 7;
	public final static int ATTRS_0101020D_9_INDEX_8 = 8;

	/**
	 * Ten ids with a constant for every position 0 to 9; positions 0 to 3 hold the same ids as
	 * positions 1 to 4 of ATTRS_010100D4_010101B7_21, so the same id has an index one lower here.
	 */
	public final static int[] ATTRS_010101B7_10 = {16843191, 16843192, 16843193, 16843194, 2130969156, 2130969165,
			2130969166, 2130969173, 2130969174, 2130969178};
	public final static int ATTRS_010101B7_10_INDEX_0 = 0;
	public final static int ATTRS_010101B7_10_INDEX_1 = 1;
	public final static int ATTRS_010101B7_10_INDEX_2 = 2;
	public final static int ATTRS_010101B7_10_INDEX_3 = 3;
	public final static int ATTRS_010101B7_10_INDEX_4 = 4;
	public final static int ATTRS_010101B7_10_INDEX_5 = 5;
	public final static int ATTRS_010101B7_10_INDEX_6 = 6;
	public final static int ATTRS_010101B7_10_INDEX_7 = 7;
	public final static int ATTRS_010101B7_10_INDEX_8 = 8;
	public final static int ATTRS_010101B7_10_INDEX_9 = 9;

	public final static int[] ATTRS_010101E5_10 = {16843237, 2130968721, 2130968776, 2130968778, 2130969472, 2130969508,
			2130969511, 2130969552, 2130969558, 2130969559};

	/**
	 * This set and the next have equal contents, 2130968714 then 2130969697, and equal-valued
	 * INDEX constants. They are distinct array objects, so code comparing sets by reference treats
	 * them as different even though Arrays.equals finds them the same.
	 */
	public final static int[] ATTRS_7F01008A_2 = {2130968714, 2130969697};
	public final static int ATTRS_7F01008A_2_INDEX_0 = 0;
	public final static int ATTRS_7F01008A_2_INDEX_1 = 1;

	public final static int[] ATTRS_7F01008A_2_DUPLICATE = {2130968714, 2130969697};
	public final static int ATTRS_7F01008A_2_DUPLICATE_INDEX_0 = 0;
	public final static int ATTRS_7F01008A_2_DUPLICATE_INDEX_1 = 1;

	/**
	 * Holds exactly the two ids left without constants in the 21- and 62-element sets, and here
	 * both are named: 2130969508 at 0 and 2130969511 at 1. ATTRS_7F0103A4_4 further down starts
	 * with the same pair and adds 2130969558 and 2130969559.
	 */
	public final static int[] ATTRS_7F0103A4_2 = {2130969508, 2130969511};
	public final static int ATTRS_7F0103A4_2_INDEX_0 = 0;
	public final static int ATTRS_7F0103A4_2_INDEX_1 = 1;

	public final static int[] ATTRS_0101057F_2 = {16844159, 2130969260};
	public final static int ATTRS_0101057F_2_INDEX_0 = 0;
	public final static int ATTRS_0101057F_2_INDEX_1 = 1;

	/**
	 * Equals ATTRS_0101057F_2 with 16842804 put in front, so each shared id sits one position
	 * later: 2130969260 is INDEX_1 in the two-element set but INDEX_2 here.
	 */
	public final static int[] ATTRS_01010034_0101057F_3 = {16842804, 16844159, 2130969260};
	public final static int ATTRS_01010034_0101057F_3_INDEX_0 = 0;
	public final static int ATTRS_01010034_0101057F_3_INDEX_1 = 1;
	public final static int ATTRS_01010034_0101057F_3_INDEX_2 = 2;

	public final static int[] ATTRS_0101000E_6 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

	/**
	 * Twenty-three ids without constants; positions 0 to 12 hold small ids up to 16843375 and
	 * positions 13 to 22 hold large ones starting at 2130968589.
	 */
	public final static int[] ATTRS_01010002_23 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
			16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968609, 2130968620,
			2130968854, 2130969129, 2130969130, 2130969359, 2130969514, 2130969674};

	public final static int[] ATTRS_010100AE_9 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
			2130969442, 2130969560};

	/**
	 * The second 21-element set beginning with 16842964; it already differs from
	 * ATTRS_010100D4_010101B7_21 at position 1, holding 16842973 where that set holds 16843191,
	 * and it has no INDEX constants.
	 */
	public final static int[] ATTRS_010100D4_010100DD_21 = {16842964, 16842973, 16843039, 2130968954, 2130969100,
			2130969155, 2130969157, 2130969159, 2130969160, 2130969161, 2130969162, 2130969165, 2130969166, 2130969167,
			2130969168, 2130969169, 2130969170, 2130969171, 2130969175, 2130969178, 2130969330};

	public final static int[] ATTRS_01010176_3 = {16843126, 16843465, 2130969375};

	public final static int[] ATTRS_7F0103CD_1 = {2130969549};

	public final static int[] ATTRS_01010139_11 = {16843065, 2130968803, 2130968804, 2130969046, 2130969142, 2130969143,
			2130969144, 2130969145, 2130969150, 2130969262, 2130969680};

	public final static int[] ATTRS_7F010465_1 = {2130969701};

	public final static int[] ATTRS_7F010324_2 = {2130969380, 2130969386};

	public final static int[] ATTRS_010100C4_12 = {16842948, 16842987, 16842993, 2130968995, 2130968996, 2130968997,
			2130968998, 2130968999, 2130969191, 2130969469, 2130969536, 2130969542};

	public final static int[] ATTRS_7F01023D_1 = {2130969149};

	public final static int[] ATTRS_7F01005C_1 = {2130968668};
	public final static int ATTRS_7F01005C_1_INDEX_0 = 0;

	public final static int[] ATTRS_010100DA_17 = {16842970, 16843039, 16843296, 16843364, 2130968810, 2130968847,
			2130968908, 2130969045, 2130969131, 2130969188, 2130969448, 2130969449, 2130969493, 2130969494, 2130969561,
			2130969569, 2130969706};

	/**
	 * Constants cover all ten positions; the ids rise from 2130968871 to 2130968881 but skip
	 * 2130968876, so position 5 holds 2130968877.
	 */
	public final static int[] ATTRS_7F010127_10 = {2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968877,
			2130968878, 2130968879, 2130968880, 2130968881};
	public final static int ATTRS_7F010127_10_INDEX_0 = 0;
	public final static int ATTRS_7F010127_10_INDEX_1 = 1;
	public final static int ATTRS_7F010127_10_INDEX_2 = 2;
	public final static int ATTRS_7F010127_10_INDEX_3 = 3;
	public final static int ATTRS_7F010127_10_INDEX_4 = 4;
	public final static int ATTRS_7F010127_10_INDEX_5 = 5;
	public final static int ATTRS_7F010127_10_INDEX_6 = 6;
	public final static int ATTRS_7F010127_10_INDEX_7 = 7;
	public final static int ATTRS_7F010127_10_INDEX_8 = 8;
	public final static int ATTRS_7F010127_10_INDEX_9 = 9;

	public final static int[] ATTRS_7F0103A4_4 = {2130969508, 2130969511, 2130969558, 2130969559};

	public final static int[] ATTRS_01010024_18 = {16842788, 16843078, 16843486, 16843487, 2130969098, 2130969099,
			2130969184, 2130969185, 2130969638, 2130969639, 2130969640, 2130969648, 2130969649, 2130969650, 2130969680,
			2130969681, 2130969682, 2130969683};

	public final static int[] ATTRS_7F0103BD_3 = {2130969533, 2130969534, 2130969535};

	public final static int[] ATTRS_0101011F_8 = {16843039, 2130968608, 2130968623, 2130968647, 2130968650, 2130968651,
			2130968954, 2130969303};
	public final static int ATTRS_0101011F_8_INDEX_0 = 0;
	public final static int ATTRS_0101011F_8_INDEX_1 = 1;
	public final static int ATTRS_0101011F_8_INDEX_2 = 2;
	public final static int ATTRS_0101011F_8_INDEX_3 = 3;
	public final static int ATTRS_0101011F_8_INDEX_4 = 4;
	public final static int ATTRS_0101011F_8_INDEX_5 = 5;
	public final static int ATTRS_0101011F_8_INDEX_6 = 6;
	public final static int ATTRS_0101011F_8_INDEX_7 = 7;

	public final static int[] ATTRS_010100B2_5 = {16842930, 16843126, 16843131, 16843362, 2130969437};

	/**
	 * Same six ids as ATTRS_0101011C_6, in the same order, kept as its own array object;
	 * comparison by reference and writes behave as described for that field.
	 */
	public final static int[] ATTRS_0101011C_6_DUPLICATE = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

	public final static int[] ATTRS_01010199_1 = {16843161};

	public final static int[] ATTRS_01010124_14 = {16843044, 16843045, 16843074, 2130969518, 2130969540, 2130969571,
			2130969572, 2130969574, 2130969641, 2130969642, 2130969643, 2130969679, 2130969684, 2130969685};

	public final static int[] ATTRS_7F010461_1 = {2130969697};

	public final static int[] ATTRS_01010002_3 = {16842754, 16842994, 16843087};

	/**
	 * Twenty-five ids with a constant for every position 0 to 24; the ids rise by one from
	 * 2130969575 to 2130969596, then skip 2130969597, so position 22 holds 2130969598.
	 */
	public final static int[] ATTRS_7F0103E7_25 = {2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580,
			2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589,
			2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969598, 2130969599,
			2130969600};
	public final static int ATTRS_7F0103E7_25_INDEX_0 = 0;
	public final static int ATTRS_7F0103E7_25_INDEX_1 = 1;
	public final static int ATTRS_7F0103E7_25_INDEX_2 = 2;
	public final static int ATTRS_7F0103E7_25_INDEX_3 = 3;
	public final static int ATTRS_7F0103E7_25_INDEX_4 = 4;
	public final static int ATTRS_7F0103E7_25_INDEX_5 = 5;
	public final static int ATTRS_7F0103E7_25_INDEX_6 = 6;
	public final static int ATTRS_7F0103E7_25_INDEX_7 = 7;
	public final static int ATTRS_7F0103E7_25_INDEX_8 = 8;
	public final static int ATTRS_7F0103E7_25_INDEX_9 = 9;
	public final static int ATTRS_7F0103E7_25_INDEX_10 = 10;
	public final static int ATTRS_7F0103E7_25_INDEX_11 = 11;
	public final static int ATTRS_7F0103E7_25_INDEX_12 = 12;
	public final static int ATTRS_7F0103E7_25_INDEX_13 = 13;
	public final static int ATTRS_7F0103E7_25_INDEX_14 = 14;
	public final static int ATTRS_7F0103E7_25_INDEX_15 = 15;
	public final static int ATTRS_7F0103E7_25_INDEX_16 = 16;
	public final static int ATTRS_7F0103E7_25_INDEX_17 = 17;
	public final static int ATTRS_7F0103E7_25_INDEX_18 = 18;
	public final static int ATTRS_7F0103E7_25_INDEX_19 = 19;
	public final static int ATTRS_7F0103E7_25_INDEX_20 = 20;
	public final static int ATTRS_7F0103E7_25_INDEX_21 = 21;
	public final static int ATTRS_7F0103E7_25_INDEX_22 = 22;
	public final static int ATTRS_7F0103E7_25_INDEX_23 = 23;
	public final static int ATTRS_7F0103E7_25_INDEX_24 = 24;

	/**
	 * Constants name positions 0 to 10, 12 and 14; positions 11, 13 and 15, holding 16844165,
	 * 2130969037 and 2130969633, have none. The four ids at positions 12 to 15 also appear, in the
	 * same order, within ATTRS_01010034_21.
	 */
	public final static int[] ATTRS_01010095_16 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
			16843106, 16843107, 16843108, 16843692, 16844165, 2130969028, 2130969037, 2130969605, 2130969633};
	public final static int ATTRS_01010095_16_INDEX_0 = 0;
	public final static int ATTRS_01010095_16_INDEX_1 = 1;
	public final static int ATTRS_01010095_16_INDEX_2 = 2;
	public final static int ATTRS_01010095_16_INDEX_3 = 3;
	public final static int ATTRS_01010095_16_INDEX_4 = 4;
	public final static int ATTRS_01010095_16_INDEX_5 = 5;
	public final static int ATTRS_01010095_16_INDEX_6 = 6;
	public final static int ATTRS_01010095_16_INDEX_7 = 7;
	public final static int ATTRS_01010095_16_INDEX_8 = 8;
	public final static int ATTRS_01010095_16_INDEX_9 = 9;
	public final static int ATTRS_01010095_16_INDEX_10 = 10;
	/**
	 * INDEX_12 reads 2130969028 and INDEX_14 reads 2130969605; the odd positions on either side of
	 * them carry no constant.
	 */
	public final static int ATTRS_01010095_16_INDEX_12 = 12;
	public final static int ATTRS_01010095_16_INDEX_14 = 14;

	public final static int[] ATTRS_7F01041F_1 = {2130969631};
	public final static int ATTRS_7F01041F_1_INDEX_0 = 0;

	/**
	 * The 62-element set; its constants cover positions 0 to 51 and 54 to 61, while positions 52
	 * and 53 hold 2130969508 and 2130969511 and have none.
	 */
	public final static int[] ATTRS_0101000E_62 = {16842766, 16842906, 16843088, 2130968678, 2130968679, 2130968680,
			2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968882,
			2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968957, 2130968958, 2130968959, 2130968960,
			2130968961, 2130968962, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968972, 2130968973,
			2130969104, 2130969105, 2130969106, 2130969107, 2130969114, 2130969115, 2130969116, 2130969117, 2130969390,
			2130969391, 2130969392, 2130969393, 2130969394, 2130969405, 2130969406, 2130969407, 2130969439, 2130969440,
			2130969441, 2130969508, 2130969511, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969566,
			2130969567, 2130969568};
	public final static int ATTRS_0101000E_62_INDEX_0 = 0;
	public final static int ATTRS_0101000E_62_INDEX_1 = 1;
	public final static int ATTRS_0101000E_62_INDEX_2 = 2;
	public final static int ATTRS_0101000E_62_INDEX_3 = 3;
	public final static int ATTRS_0101000E_62_INDEX_4 = 4;
	public final static int ATTRS_0101000E_62_INDEX_5 = 5;
	public final static int ATTRS_0101000E_62_INDEX_6 = 6;
	public final static int ATTRS_0101000E_62_INDEX_7 = 7;
	public final static int ATTRS_0101000E_62_INDEX_8 = 8;
	public final static int ATTRS_0101000E_62_INDEX_9 = 9;
	public final static int ATTRS_0101000E_62_INDEX_10 = 10;
	public final static int ATTRS_0101000E_62_INDEX_11 = 11;
	public final static int ATTRS_0101000E_62_INDEX_12 = 12;
	public final static int ATTRS_0101000E_62_INDEX_13 = 13;
	public final static int ATTRS_0101000E_62_INDEX_14 = 14;
	public final static int ATTRS_0101000E_62_INDEX_15 = 15;
	public final static int ATTRS_0101000E_62_INDEX_16 = 16;
	public final static int ATTRS_0101000E_62_INDEX_17 = 17;
	public final static int ATTRS_0101000E_62_INDEX_18 = 18;
	public final static int ATTRS_0101000E_62_INDEX_19 = 19;
	public final static int ATTRS_0101000E_62_INDEX_20 = 20;
	public final static int ATTRS_0101000E_62_INDEX_21 = 21;
	public final static int ATTRS_0101000E_62_INDEX_22 = 22;
	public final static int ATTRS_0101000E_62_INDEX_23 = 23;
	public final static int ATTRS_0101000E_62_INDEX_24 = 24;
	public final static int ATTRS_0101000E_62_INDEX_25 = 25;
	public final static int ATTRS_0101000E_62_INDEX_26 = 26;
	public final static int ATTRS_0101000E_62_INDEX_27 = 27;
	public final static int ATTRS_0101000E_62_INDEX_28 = 28;
	public final static int ATTRS_0101000E_62_INDEX_29 = 29;
	public final static int ATTRS_0101000E_62_INDEX_30 = 30;
	public final static int ATTRS_0101000E_62_INDEX_31 = 31;
	public final static int ATTRS_0101000E_62_INDEX_32 = 32;
	public final static int ATTRS_0101000E_62_INDEX_33 = 33;
	public final static int ATTRS_0101000E_62_INDEX_34 = 34;
	public final static int ATTRS_0101000E_62_INDEX_35 = 35;
	public final static int ATTRS_0101000E_62_INDEX_36 = 36;
	public final static int ATTRS_0101000E_62_INDEX_37 = 37;
	public final static int ATTRS_0101000E_62_INDEX_38 = 38;
	public final static int ATTRS_0101000E_62_INDEX_39 = 39;
	public final static int ATTRS_0101000E_62_INDEX_40 = 40;
	public final static int ATTRS_0101000E_62_INDEX_41 = 41;
	public final static int ATTRS_0101000E_62_INDEX_42 = 42;
	public final static int ATTRS_0101000E_62_INDEX_43 = 43;
	public final static int ATTRS_0101000E_62_INDEX_44 = 44;
	public final static int ATTRS_0101000E_62_INDEX_45 = 45;
	public final static int ATTRS_0101000E_62_INDEX_46 = 46;
	public final static int ATTRS_0101000E_62_INDEX_47 = 47;
	public final static int ATTRS_0101000E_62_INDEX_48 = 48;
	public final static int ATTRS_0101000E_62_INDEX_49 = 49;
	public final static int ATTRS_0101000E_62_INDEX_50 = 50;
	public final static int ATTRS_0101000E_62_INDEX_51 = 51;
	/**
	 * Numbering resumes at 54 after 51, so INDEX_54 reads 2130969544, the id right after that
	 * unnamed pair.
	 */
	public final static int ATTRS_0101000E_62_INDEX_54 = 54;
	public final static int ATTRS_0101000E_62_INDEX_55 = 55;
	public final static int ATTRS_0101000E_62_INDEX_56 = 56;
	public final static int ATTRS_0101000E_62_INDEX_57 = 57;
	public final static int ATTRS_0101000E_62_INDEX_58 = 58;
	public final static int ATTRS_0101000E_62_INDEX_59 = 59;
	public final static int ATTRS_0101000E_62_INDEX_60 = 60;
	public final static int ATTRS_0101000E_62_INDEX_61 = 61;

	/**
	 * Shares its name's first part and its length with ATTRS_01010034_0101057F_3 but differs at
	 * positions 1 and 2, so INDEX_1 of this set reads 2130968963 while INDEX_1 of that set reads
	 * 16844159.
	 */
	public final static int[] ATTRS_01010034_7F010183_3 = {16842804, 2130968963, 2130968964};
	public final static int ATTRS_01010034_7F010183_3_INDEX_0 = 0;
	public final static int ATTRS_01010034_7F010183_3_INDEX_1 = 1;
	public final static int ATTRS_01010034_7F010183_3_INDEX_2 = 2;

	/**
	 * Thirty ids without constants; positions 5 to 10 hold the run 2130968855 to 2130968860, which
	 * sits at positions 3 to 8 in ATTRS_7F010041_29.
	 */
	public final static int[] ATTRS_010100AF_30 = {16842927, 16843072, 2130968708, 2130968819, 2130968820, 2130968855,
			2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130969278, 2130969279, 2130969304, 2130969330,
			2130969350, 2130969351, 2130969437, 2130969562, 2130969563, 2130969564, 2130969657, 2130969659, 2130969660,
			2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666};

	public final static int[] ATTRS_01010034_010100D5_7 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087,
			2130968650};

	public final static int[] ATTRS_01010000_5 = {16842752, 16842970, 2130969382, 2130969385, 2130969635};

	public final static int[] ATTRS_010100D4_3 = {16842964, 2130968650, 2130968651};

	public final static int[] ATTRS_010100C4_1 = {16842948};

	/**
	 * Same first id, 16842960, as ATTRS_010100D0_2; the two sets agree only at position 0, after
	 * which this one holds 16842994 and 16842995 and that one 16843161.
	 */
	public final static int[] ATTRS_010100D0_3 = {16842960, 16842994, 16842995};

	// Compiled view id values.

	public static final int firstViewId;
	/**
	 * firstViewId and secondViewId are blank finals: Java requires each to be assigned exactly
	 * once by the end of the static block, so deleting an assignment below or adding a second one
	 * fails to compile.
	 */
	public static final int secondViewId;

	static {
		// Because the values are set here rather than in the declarations, these fields are not
		// constant variables: readers fetch them at run time once the class is initialized, they
		// are not copied into calling classes as the INDEX constants are, and they cannot serve as
		// case labels in a switch.
		firstViewId = 2131362153;
		secondViewId = 2131362806;
	}
}
