/*
 * Holds two blocks of fixed integer data and no behaviour: 249 int constants whose values run from
 * 0 to 48, then 182 int arrays whose entries fall in two bands, a lower one from 16842752 to
 * 16844359 and an upper one from 2130968576 to 2130970544. Nothing here reads, combines or checks
 * these fields, so the literal values themselves are the whole contract. The constants are
 * compile-time constants, so their values are copied into whatever class reads them. The arrays
 * are created once, when the class is initialized, and the same instances are handed to every
 * reader.
 */
package app.res.ids;

/**
 * Declared final with no constructor written, so the compiler supplies a public no-argument one.
 * An instance can be made but carries nothing, because every field is static. Reading one of the
 * int constants does not initialize the class, since it is a constant variable. The first read of
 * any array field does initialize it, and that builds all 182 arrays in textual order.
 */
public final class ResourceIds {
    /**
     * Each RES_ID constant is a static final int set from a literal, which makes it a constant
     * expression. javac writes the value into the reading class, so an edit here does not reach a
     * reader until that reader is compiled again. Values repeat freely: RES_ID_1 and RES_ID_9 are
     * both 3, so a value does not identify one constant. Two equal constants also cannot both
     * label cases in one switch, because duplicate case labels do not compile.
     */
    public static final int RES_ID_1 = 3;
    public static final int RES_ID_2 = 7;
    public static final int RES_ID_3 = 9;
    /**
     * In the opening stretch one value climbs by one every four or five constants: 20 here, then
     * 21 at RES_ID_8, 22 at RES_ID_13, 23 at RES_ID_17 and 24 at RES_ID_22. Smaller values such as
     * 2, 4 or 10 sit between them.
     */
    public static final int RES_ID_4 = 20;
    public static final int RES_ID_5 = 2;
    public static final int RES_ID_6 = 4;
    public static final int RES_ID_7 = 10;
    public static final int RES_ID_8 = 21;
    public static final int RES_ID_9 = 3;
    public static final int RES_ID_10 = 5;
    /**
     * 0 is the smallest value in the block and appears here for the first time. It recurs many
     * times further down, for example at RES_ID_19, RES_ID_31, RES_ID_36 and RES_ID_37. No
     * constant is negative.
     */
    public static final int RES_ID_11 = 0;
    public static final int RES_ID_12 = 11;
    public static final int RES_ID_13 = 22;
    public static final int RES_ID_14 = 6;
    public static final int RES_ID_15 = 2;
    public static final int RES_ID_16 = 12;
    public static final int RES_ID_17 = 23;
    public static final int RES_ID_18 = 7;
    public static final int RES_ID_19 = 0;
    public static final int RES_ID_20 = 4;
    public static final int RES_ID_21 = 13;
    public static final int RES_ID_22 = 24;
    public static final int RES_ID_23 = 8;
    public static final int RES_ID_24 = 1;
    public static final int RES_ID_25 = 16;
    public static final int RES_ID_26 = 14;
    public static final int RES_ID_27 = 9;
    public static final int RES_ID_28 = 2;
    public static final int RES_ID_29 = 17;
    public static final int RES_ID_30 = 15;
    public static final int RES_ID_31 = 0;
    public static final int RES_ID_32 = 10;
    public static final int RES_ID_33 = 3;
    public static final int RES_ID_34 = 18;
    public static final int RES_ID_35 = 16;
    public static final int RES_ID_36 = 0;
    public static final int RES_ID_37 = 0;
    public static final int RES_ID_38 = 1;
    public static final int RES_ID_39 = 11;
    public static final int RES_ID_40 = 4;
    public static final int RES_ID_41 = 19;
    public static final int RES_ID_42 = 17;
    public static final int RES_ID_43 = 1;
    public static final int RES_ID_44 = 1;
    public static final int RES_ID_45 = 2;
    public static final int RES_ID_46 = 12;
    public static final int RES_ID_47 = 5;
    public static final int RES_ID_48 = 0;
    public static final int RES_ID_49 = 20;
    public static final int RES_ID_50 = 18;
    public static final int RES_ID_51 = 2;
    public static final int RES_ID_52 = 2;
    public static final int RES_ID_53 = 3;
    public static final int RES_ID_54 = 13;
    public static final int RES_ID_55 = 7;
    public static final int RES_ID_56 = 1;
    /**
     * From here one value climbs by exactly one per step: 30 here, 31 at RES_ID_65, 32 at
     * RES_ID_73, 33 at RES_ID_79, and so on up to 48 at RES_ID_158, with smaller values in
     * between. Each of 30 to 48 is held by one constant only. 25 appears once, at RES_ID_101, and
     * no constant holds 26, 27, 28 or 29.
     */
    public static final int RES_ID_57 = 30;
    public static final int RES_ID_58 = 19;
    public static final int RES_ID_59 = 3;
    public static final int RES_ID_60 = 3;
    public static final int RES_ID_61 = 4;
    public static final int RES_ID_62 = 14;
    public static final int RES_ID_63 = 8;
    public static final int RES_ID_64 = 2;
    public static final int RES_ID_65 = 31;
    public static final int RES_ID_66 = 20;
    public static final int RES_ID_67 = 4;
    public static final int RES_ID_68 = 4;
    public static final int RES_ID_69 = 5;
    public static final int RES_ID_70 = 15;
    public static final int RES_ID_71 = 9;
    public static final int RES_ID_72 = 3;
    public static final int RES_ID_73 = 32;
    public static final int RES_ID_74 = 21;
    public static final int RES_ID_75 = 6;
    public static final int RES_ID_76 = 16;
    public static final int RES_ID_77 = 10;
    public static final int RES_ID_78 = 4;
    public static final int RES_ID_79 = 33;
    public static final int RES_ID_80 = 22;
    public static final int RES_ID_81 = 0;
    public static final int RES_ID_82 = 0;
    public static final int RES_ID_83 = 17;
    public static final int RES_ID_84 = 11;
    public static final int RES_ID_85 = 5;
    public static final int RES_ID_86 = 34;
    public static final int RES_ID_87 = 23;
    public static final int RES_ID_88 = 1;
    public static final int RES_ID_89 = 1;
    public static final int RES_ID_90 = 0;
    public static final int RES_ID_91 = 18;
    public static final int RES_ID_92 = 12;
    public static final int RES_ID_93 = 6;
    public static final int RES_ID_94 = 35;
    public static final int RES_ID_95 = 24;
    public static final int RES_ID_96 = 1;
    public static final int RES_ID_97 = 19;
    public static final int RES_ID_98 = 13;
    public static final int RES_ID_99 = 7;
    public static final int RES_ID_100 = 36;
    public static final int RES_ID_101 = 25;
    public static final int RES_ID_102 = 2;
    public static final int RES_ID_103 = 20;
    public static final int RES_ID_104 = 14;
    public static final int RES_ID_105 = 8;
    public static final int RES_ID_106 = 37;
    public static final int RES_ID_107 = 3;
    public static final int RES_ID_108 = 21;
    public static final int RES_ID_109 = 15;
    public static final int RES_ID_110 = 9;
    public static final int RES_ID_111 = 38;
    public static final int RES_ID_112 = 4;
    public static final int RES_ID_113 = 10;
    public static final int RES_ID_114 = 39;
    public static final int RES_ID_115 = 0;
    public static final int RES_ID_116 = 5;
    public static final int RES_ID_117 = 11;
    public static final int RES_ID_118 = 40;
    public static final int RES_ID_119 = 1;
    public static final int RES_ID_120 = 0;
    public static final int RES_ID_121 = 6;
    public static final int RES_ID_122 = 12;
    public static final int RES_ID_123 = 41;
    public static final int RES_ID_124 = 2;
    public static final int RES_ID_125 = 1;
    public static final int RES_ID_126 = 7;
    public static final int RES_ID_127 = 0;
    public static final int RES_ID_128 = 13;
    public static final int RES_ID_129 = 42;
    public static final int RES_ID_130 = 3;
    public static final int RES_ID_131 = 2;
    public static final int RES_ID_132 = 8;
    public static final int RES_ID_133 = 1;
    public static final int RES_ID_134 = 14;
    public static final int RES_ID_135 = 43;
    public static final int RES_ID_136 = 4;
    public static final int RES_ID_137 = 3;
    public static final int RES_ID_138 = 2;
    public static final int RES_ID_139 = 15;
    public static final int RES_ID_140 = 44;
    public static final int RES_ID_141 = 5;
    public static final int RES_ID_142 = 4;
    public static final int RES_ID_143 = 0;
    public static final int RES_ID_144 = 3;
    public static final int RES_ID_145 = 16;
    public static final int RES_ID_146 = 45;
    public static final int RES_ID_147 = 1;
    public static final int RES_ID_148 = 4;
    public static final int RES_ID_149 = 17;
    public static final int RES_ID_150 = 46;
    public static final int RES_ID_151 = 0;
    public static final int RES_ID_152 = 2;
    public static final int RES_ID_153 = 18;
    public static final int RES_ID_154 = 47;
    public static final int RES_ID_155 = 1;
    public static final int RES_ID_156 = 0;
    public static final int RES_ID_157 = 19;
    /**
     * 48 is the largest value among the constants. From RES_ID_161 a new upward pattern starts
     * over at 20, with 21 at RES_ID_164 and 22 at RES_ID_168.
     */
    public static final int RES_ID_158 = 48;
    public static final int RES_ID_159 = 2;
    public static final int RES_ID_160 = 1;
    public static final int RES_ID_161 = 20;
    public static final int RES_ID_162 = 3;
    public static final int RES_ID_163 = 2;
    public static final int RES_ID_164 = 21;
    public static final int RES_ID_165 = 0;
    public static final int RES_ID_166 = 4;
    public static final int RES_ID_167 = 3;
    public static final int RES_ID_168 = 22;
    public static final int RES_ID_169 = 1;
    public static final int RES_ID_170 = 5;
    public static final int RES_ID_171 = 4;
    public static final int RES_ID_172 = 6;
    public static final int RES_ID_173 = 5;
    /**
     * From RES_ID_174 to the end, every value lies between 0 and 19. Neighbours often repeat a
     * value: RES_ID_207 and RES_ID_208 are both 8, and RES_ID_212 and RES_ID_214 are both 10.
     */
    public static final int RES_ID_174 = 0;
    public static final int RES_ID_175 = 0;
    public static final int RES_ID_176 = 0;
    public static final int RES_ID_177 = 1;
    public static final int RES_ID_178 = 1;
    public static final int RES_ID_179 = 0;
    public static final int RES_ID_180 = 0;
    public static final int RES_ID_181 = 1;
    public static final int RES_ID_182 = 2;
    public static final int RES_ID_183 = 2;
    public static final int RES_ID_184 = 1;
    public static final int RES_ID_185 = 1;
    public static final int RES_ID_186 = 2;
    public static final int RES_ID_187 = 3;
    public static final int RES_ID_188 = 3;
    public static final int RES_ID_189 = 2;
    public static final int RES_ID_190 = 2;
    public static final int RES_ID_191 = 3;
    public static final int RES_ID_192 = 4;
    public static final int RES_ID_193 = 4;
    public static final int RES_ID_194 = 3;
    public static final int RES_ID_195 = 4;
    public static final int RES_ID_196 = 5;
    public static final int RES_ID_197 = 5;
    public static final int RES_ID_198 = 4;
    public static final int RES_ID_199 = 0;
    public static final int RES_ID_200 = 6;
    public static final int RES_ID_201 = 6;
    public static final int RES_ID_202 = 5;
    public static final int RES_ID_203 = 1;
    public static final int RES_ID_204 = 7;
    public static final int RES_ID_205 = 7;
    public static final int RES_ID_206 = 6;
    public static final int RES_ID_207 = 8;
    public static final int RES_ID_208 = 8;
    public static final int RES_ID_209 = 7;
    public static final int RES_ID_210 = 0;
    /**
     * Once more one value rises steadily through the tail: 9 at RES_ID_211, 10 at RES_ID_212, 11
     * at RES_ID_216, 12 at RES_ID_219, 13 at RES_ID_223, and on to 19 at RES_ID_249.
     */
    public static final int RES_ID_211 = 9;
    public static final int RES_ID_212 = 10;
    public static final int RES_ID_213 = 8;
    public static final int RES_ID_214 = 10;
    public static final int RES_ID_215 = 0;
    public static final int RES_ID_216 = 11;
    public static final int RES_ID_217 = 9;
    public static final int RES_ID_218 = 1;
    public static final int RES_ID_219 = 12;
    public static final int RES_ID_220 = 10;
    public static final int RES_ID_221 = 0;
    public static final int RES_ID_222 = 2;
    public static final int RES_ID_223 = 13;
    public static final int RES_ID_224 = 11;
    public static final int RES_ID_225 = 0;
    public static final int RES_ID_226 = 1;
    public static final int RES_ID_227 = 3;
    public static final int RES_ID_228 = 14;
    public static final int RES_ID_229 = 12;
    public static final int RES_ID_230 = 1;
    public static final int RES_ID_231 = 2;
    public static final int RES_ID_232 = 4;
    public static final int RES_ID_233 = 15;
    public static final int RES_ID_234 = 2;
    public static final int RES_ID_235 = 3;
    public static final int RES_ID_236 = 5;
    public static final int RES_ID_237 = 16;
    public static final int RES_ID_238 = 0;
    public static final int RES_ID_239 = 4;
    public static final int RES_ID_240 = 6;
    public static final int RES_ID_241 = 17;
    public static final int RES_ID_242 = 1;
    public static final int RES_ID_243 = 5;
    public static final int RES_ID_244 = 7;
    public static final int RES_ID_245 = 18;
    public static final int RES_ID_246 = 2;
    public static final int RES_ID_247 = 6;
    public static final int RES_ID_248 = 8;
    public static final int RES_ID_249 = 19;
    /**
     * First of the 182 arrays. Like every array field here it is public static final. final fixes
     * which array the field points to, but the elements can still be written. All readers share
     * this one instance, so a write made through one reader is seen by all of them. Its 29 entries
     * lie in the upper band in ascending order, so java.util.Arrays.binarySearch gives correct
     * results on it. An entry inserted out of order would break that.
     */
    public static final int[] RES_IDS_1 = {
        2130968666
        , 2130968673
        , 2130968674
        , 2130968985
        , 2130968986
        , 2130968987
        , 2130968988
        , 2130968989
        , 2130968990
        , 2130969071
        , 2130969102
        , 2130969103
        , 2130969141
        , 2130969367
        , 2130969375
        , 2130969381
        , 2130969382
        , 2130969396
        , 2130969426
        , 2130969451
        , 2130969589
        , 2130969754
        , 2130969814
        , 2130969833
        , 2130969834
        , 2130970284
        , 2130970288
        , 2130970435
        , 2130970449
    };
    /**
     * A one-entry array, so only index 0 is valid and any other index throws
     * ArrayIndexOutOfBoundsException. Its value 16842931 is also the first entry of RES_IDS_51 and
     * RES_IDS_86 and appears in RES_IDS_129.
     */
    public static final int[] RES_IDS_2 = {
        16842931
    };
    /**
     * Its single value 16843071 recurs as a separate literal in RES_IDS_28, 44, 45, 48, 49, 165
     * and 170. Changing it here therefore leaves those arrays unchanged.
     */
    public static final int[] RES_IDS_3 = {
        16843071
    };
    /**
     * Empty: its length is 0, a for-each loop over it runs no iterations, and any index throws
     * ArrayIndexOutOfBoundsException. Each empty initializer (RES_IDS_4, 14, 78, 79 and 80) builds
     * its own array object. The five are therefore equal under java.util.Arrays.equals but not
     * under ==.
     */
    public static final int[] RES_IDS_4 = {
    };
    /**
     * Five of its six entries also appear in RES_IDS_1: 2130968666, 2130968673, 2130969367,
     * 2130970288 and 2130970449. Only 2130968876 is not found there.
     */
    public static final int[] RES_IDS_5 = {
        2130968666
        , 2130968673
        , 2130968876
        , 2130969367
        , 2130970288
        , 2130970449
    };
    public static final int[] RES_IDS_6 = {
        2130969175
        , 2130969433
    };
    /**
     * One lower-band entry, 16842994, comes first, followed by seven upper-band entries in
     * ascending order.
     */
    public static final int[] RES_IDS_7 = {
        16842994
        , 2130968776
        , 2130968779
        , 2130969578
        , 2130969579
        , 2130969748
        , 2130970223
        , 2130970231
    };
    /**
     * Holds the same six values in the same order as RES_IDS_154, yet the two fields are separate
     * objects. Arrays.equals(RES_IDS_8, RES_IDS_154) is true while RES_IDS_8 == RES_IDS_154 is
     * false, and writing an element of one leaves the other as it was.
     */
    public static final int[] RES_IDS_8 = {
        16843036
        , 16843156
        , 16843157
        , 16843158
        , 16843532
        , 16843533
    };
    /**
     * Its last entry, 16843161, is shared: it is also the first entry of RES_IDS_10 and the only
     * entry of RES_IDS_155.
     */
    public static final int[] RES_IDS_9 = {
        16842960
        , 16843161
    };
    public static final int[] RES_IDS_10 = {
        16843161
        , 16843849
        , 16843850
        , 16843851
    };
    /**
     * Nine entries: three from the lower band followed by six from the upper band. Among the upper
     * ones is 2130969141, the sole entry of RES_IDS_55.
     */
    public static final int[] RES_IDS_11 = {
        16842964
        , 16843919
        , 16844096
        , 2130969141
        , 2130969176
        , 2130969567
        , 2130969568
        , 2130969569
        , 2130970273
    };
    /**
     * Four upper-band entries in two adjacent pairs, 2130970263 to 2130970264 and 2130970268 to
     * 2130970269, with the three values between them absent. One of those, 2130970265, appears in
     * RES_IDS_98 instead.
     */
    public static final int[] RES_IDS_12 = {
        2130970263
        , 2130970264
        , 2130970268
        , 2130970269
    };
    public static final int[] RES_IDS_13 = {
        2130969562
        , 2130969563
        , 2130969564
    };
    public static final int[] RES_IDS_14 = {
    };
    public static final int[] RES_IDS_15 = {
        16843033
        , 2130970251
        , 2130970432
        , 2130970433
    };
    /**
     * 16843074 opens this array and also appears in RES_IDS_158. The three upper-band values after
     * it, 2130970426 to 2130970428, are consecutive.
     */
    public static final int[] RES_IDS_16 = {
        16843074
        , 2130970426
        , 2130970427
        , 2130970428
    };
    /**
     * All seven entries come from the lower band. Its first entry, 16842804, is also the first
     * entry of RES_IDS_18, 34, 104, 141, 142, 166 and 170.
     */
    public static final int[] RES_IDS_17 = {
        16842804
        , 16843117
        , 16843118
        , 16843119
        , 16843120
        , 16843666
        , 16843667
    };
    /**
     * 22 entries. Its last four, 2130969246, 2130969255, 2130970338 and 2130970393, are also the
     * last four of RES_IDS_162. An edit to that tail in one array is not mirrored in the other.
     */
    public static final int[] RES_IDS_18 = {
        16842804
        , 2130968658
        , 2130968659
        , 2130968660
        , 2130968661
        , 2130968662
        , 2130969119
        , 2130969120
        , 2130969121
        , 2130969122
        , 2130969124
        , 2130969125
        , 2130969126
        , 2130969127
        , 2130969145
        , 2130969208
        , 2130969246
        , 2130969255
        , 2130969481
        , 2130969571
        , 2130970338
        , 2130970393
    };
    /**
     * With 127 entries this is the longest array, so valid indexes are 0 to 126. It holds two
     * lower-band values, then 125 upper-band values in ascending order, ending with the run
     * 2130970528 to 2130970537. The upper run skips single values in places: 2130968598 would fall
     * between 2130968597 and 2130968599 but is absent here, and it appears in RES_IDS_108.
     */
    public static final int[] RES_IDS_19 = {
        16842839
        , 16842926
        , 2130968585
        , 2130968586
        , 2130968587
        , 2130968588
        , 2130968589
        , 2130968590
        , 2130968591
        , 2130968592
        , 2130968593
        , 2130968594
        , 2130968595
        , 2130968596
        , 2130968597
        , 2130968599
        , 2130968600
        , 2130968601
        , 2130968602
        , 2130968603
        , 2130968604
        , 2130968605
        , 2130968606
        , 2130968607
        , 2130968608
        , 2130968609
        , 2130968610
        , 2130968611
        , 2130968612
        , 2130968613
        , 2130968614
        , 2130968615
        , 2130968616
        , 2130968617
        , 2130968622
        , 2130968628
        , 2130968629
        , 2130968630
        , 2130968631
        , 2130968656
        , 2130968714
        , 2130968767
        , 2130968768
        , 2130968769
        , 2130968770
        , 2130968771
        , 2130968781
        , 2130968782
        , 2130968810
        , 2130968821
        , 2130968889
        , 2130968890
        , 2130968891
        , 2130968893
        , 2130968894
        , 2130968895
        , 2130968896
        , 2130968921
        , 2130968923
        , 2130968945
        , 2130969000
        , 2130969093
        , 2130969098
        , 2130969099
        , 2130969108
        , 2130969113
        , 2130969132
        , 2130969133
        , 2130969137
        , 2130969138
        , 2130969140
        , 2130969381
        , 2130969410
        , 2130969574
        , 2130969575
        , 2130969576
        , 2130969577
        , 2130969580
        , 2130969581
        , 2130969582
        , 2130969583
        , 2130969584
        , 2130969585
        , 2130969586
        , 2130969587
        , 2130969588
        , 2130969785
        , 2130969786
        , 2130969787
        , 2130969813
        , 2130969815
        , 2130969841
        , 2130969849
        , 2130969850
        , 2130969851
        , 2130970187
        , 2130970190
        , 2130970192
        , 2130970193
        , 2130970242
        , 2130970243
        , 2130970300
        , 2130970361
        , 2130970363
        , 2130970364
        , 2130970365
        , 2130970367
        , 2130970368
        , 2130970369
        , 2130970370
        , 2130970381
        , 2130970382
        , 2130970453
        , 2130970454
        , 2130970456
        , 2130970457
        , 2130970499
        , 2130970528
        , 2130970529
        , 2130970530
        , 2130970531
        , 2130970532
        , 2130970533
        , 2130970534
        , 2130970535
        , 2130970536
        , 2130970537
    };
    /**
     * The three consecutive values 2130969906 to 2130969908 continue the run that RES_IDS_73 ends
     * at 2130969905. RES_IDS_30 picks up directly at 2130969909.
     */
    public static final int[] RES_IDS_20 = {
        2130969906
        , 2130969907
        , 2130969908
    };
    /**
     * 27 upper-band entries: 2130968654 and 2130968667, then 2130968677 to 2130968681 and
     * 2130968683 to 2130968693 with 2130968682 skipped, then nine scattered values up to
     * 2130970498.
     */
    public static final int[] RES_IDS_21 = {
        2130968654
        , 2130968667
        , 2130968677
        , 2130968678
        , 2130968679
        , 2130968680
        , 2130968681
        , 2130968683
        , 2130968684
        , 2130968685
        , 2130968686
        , 2130968687
        , 2130968688
        , 2130968689
        , 2130968690
        , 2130968691
        , 2130968692
        , 2130968693
        , 2130969393
        , 2130969394
        , 2130969480
        , 2130969674
        , 2130969680
        , 2130969762
        , 2130969764
        , 2130970497
        , 2130970498
    };
    /**
     * Ten entries. Its tail values 2130970465, 2130970468 and 2130970475 sit among the values of
     * RES_IDS_149, but the two arrays share only 2130970465.
     */
    public static final int[] RES_IDS_22 = {
        16843065
        , 2130969372
        , 2130969427
        , 2130969432
        , 2130969691
        , 2130970211
        , 2130970213
        , 2130970465
        , 2130970468
        , 2130970475
    };
    /**
     * 17 upper-band entries. They include the seven consecutive values 2130969194 to 2130969200,
     * and the group 2130969777, 2130969779, 2130969780 that also appears in RES_IDS_25 and
     * RES_IDS_75.
     */
    public static final int[] RES_IDS_23 = {
        2130968626
        , 2130968675
        , 2130969141
        , 2130969194
        , 2130969195
        , 2130969196
        , 2130969197
        , 2130969198
        , 2130969199
        , 2130969200
        , 2130969376
        , 2130969685
        , 2130969753
        , 2130969777
        , 2130969779
        , 2130969780
        , 2130969861
    };
    /**
     * Ends with the pair 2130970197, 2130970205. That pair is the whole of RES_IDS_102 and also
     * appears in RES_IDS_25, 34, 63, 94, 98, 128, 129, 146, 151 and 165, each copy a separate
     * literal.
     */
    public static final int[] RES_IDS_24 = {
        16843072
        , 2130968975
        , 2130969445
        , 2130970197
        , 2130970205
    };
    /**
     * 24 entries: three lower-band, then 21 upper-band. The upper run 2130968700 to 2130968709
     * lacks only 2130968705, which is the single entry of RES_IDS_140. It also holds seven of the
     * eight entries of RES_IDS_75, all but 2130969782.
     */
    public static final int[] RES_IDS_25 = {
        16843039
        , 16843040
        , 16843840
        , 2130968675
        , 2130968700
        , 2130968701
        , 2130968702
        , 2130968703
        , 2130968704
        , 2130968706
        , 2130968707
        , 2130968708
        , 2130968709
        , 2130969268
        , 2130969616
        , 2130969617
        , 2130969618
        , 2130969777
        , 2130969779
        , 2130969780
        , 2130969784
        , 2130970197
        , 2130970205
        , 2130970210
    };
    public static final int[] RES_IDS_26 = {
        2130968637
    };
    public static final int[] RES_IDS_27 = {
        2130969840
        , 2130970208
    };
    /**
     * Starts with 16843071 and 16843072, then eleven upper-band values. Five of those, 2130968991,
     * 2130968992, 2130968994, 2130968995 and 2130968997, also open RES_IDS_146, which additionally
     * holds 2130968993 and 2130968996.
     */
    public static final int[] RES_IDS_28 = {
        16843071
        , 16843072
        , 2130968785
        , 2130968786
        , 2130968787
        , 2130968789
        , 2130968790
        , 2130968791
        , 2130968991
        , 2130968992
        , 2130968994
        , 2130968995
        , 2130968997
    };
    /**
     * Eleven consecutive upper-band values, 2130968793 through 2130968803. Entry i therefore
     * equals 2130968793 + i; for example, index 4 holds 2130968797. That relation lasts only while
     * no value is inserted or removed.
     */
    public static final int[] RES_IDS_29 = {
        2130968793
        , 2130968794
        , 2130968795
        , 2130968796
        , 2130968797
        , 2130968798
        , 2130968799
        , 2130968800
        , 2130968801
        , 2130968802
        , 2130968803
    };
    /**
     * Seven consecutive values, 2130969909 to 2130969915, picking up where RES_IDS_20 stops.
     */
    public static final int[] RES_IDS_30 = {
        2130969909
        , 2130969910
        , 2130969911
        , 2130969912
        , 2130969913
        , 2130969914
        , 2130969915
    };
    /**
     * Runs from 2130969916 to 2130969922, then jumps to 2130969926 and 2130969927. The three
     * values skipped, 2130969923 to 2130969925, make up RES_IDS_32. Together the two arrays cover
     * 2130969916 to 2130969927 with no gap and no overlap.
     */
    public static final int[] RES_IDS_31 = {
        2130969916
        , 2130969917
        , 2130969918
        , 2130969919
        , 2130969920
        , 2130969921
        , 2130969922
        , 2130969926
        , 2130969927
    };
    public static final int[] RES_IDS_32 = {
        2130969923
        , 2130969924
        , 2130969925
    };
    public static final int[] RES_IDS_33 = {
        16843016
        , 2130968807
        , 2130968808
        , 2130968809
    };
    /**
     * 42 entries: seven lower-band values first, then 35 upper-band values, the longest run being
     * 2130968869 to 2130968875. Its gap between 2130968814 and 2130968818 is exactly the three
     * values 2130968815 to 2130968817 held by RES_IDS_98.
     */
    public static final int[] RES_IDS_34 = {
        16842804
        , 16842901
        , 16842904
        , 16842923
        , 16843039
        , 16843087
        , 16843237
        , 2130968813
        , 2130968814
        , 2130968818
        , 2130968819
        , 2130968822
        , 2130968823
        , 2130968824
        , 2130968826
        , 2130968827
        , 2130968828
        , 2130968829
        , 2130968830
        , 2130968831
        , 2130968832
        , 2130968837
        , 2130968838
        , 2130968839
        , 2130968841
        , 2130968869
        , 2130968870
        , 2130968871
        , 2130968872
        , 2130968873
        , 2130968874
        , 2130968875
        , 2130969160
        , 2130969373
        , 2130969397
        , 2130969402
        , 2130969870
        , 2130970197
        , 2130970205
        , 2130970219
        , 2130970383
        , 2130970398
    };
    /**
     * Seven upper-band entries. Two of them, 2130970194 and 2130970234, are also the last two
     * entries of RES_IDS_95.
     */
    public static final int[] RES_IDS_35 = {
        2130968812
        , 2130968833
        , 2130968834
        , 2130968835
        , 2130970194
        , 2130970232
        , 2130970234
    };
    public static final int[] RES_IDS_36 = {
        2130969428
        , 2130969430
        , 2130969431
    };
    public static final int[] RES_IDS_37 = {
        2130968865
        , 2130968868
    };
    public static final int[] RES_IDS_38 = {
        2130968866
        , 2130969652
        , 2130970195
    };
    /**
     * 24 upper-band entries. Its only run of eight consecutive values is 2130969178 to 2130969185.
     */
    public static final int[] RES_IDS_39 = {
        2130968880
        , 2130968881
        , 2130968882
        , 2130968998
        , 2130969178
        , 2130969179
        , 2130969180
        , 2130969181
        , 2130969182
        , 2130969183
        , 2130969184
        , 2130969185
        , 2130969193
        , 2130969257
        , 2130969679
        , 2130970181
        , 2130970183
        , 2130970274
        , 2130970435
        , 2130970437
        , 2130970438
        , 2130970445
        , 2130970448
        , 2130970452
    };
    public static final int[] RES_IDS_40 = {
        2130969492
        , 2130969493
    };
    /**
     * Three lower-band values, including 16844359, the largest lower-band value in any array here,
     * then two upper-band ones. Its first entry, 16843173, also opens RES_IDS_72.
     */
    public static final int[] RES_IDS_41 = {
        16843173
        , 16843551
        , 16844359
        , 2130968638
        , 2130969476
    };
    /**
     * 13 consecutive values, 2130969928 to 2130969940. They follow directly after the last value
     * of RES_IDS_31 and end just before RES_IDS_53 begins.
     */
    public static final int[] RES_IDS_42 = {
        2130969928
        , 2130969929
        , 2130969930
        , 2130969931
        , 2130969932
        , 2130969933
        , 2130969934
        , 2130969935
        , 2130969936
        , 2130969937
        , 2130969938
        , 2130969939
        , 2130969940
    };
    public static final int[] RES_IDS_43 = {
        16843015
        , 2130968773
        , 2130968783
        , 2130968784
    };
    /**
     * 124 entries in ascending order: 27 lower-band, then 97 upper-band, including the unbroken
     * stretch 2130969494 to 2130969539. RES_IDS_45, 48, 49 and 84 share much of this content, but
     * no two of these five match: their lengths are 124, 115, 108, 122 and 76. Each must be edited
     * on its own.
     */
    public static final int[] RES_IDS_44 = {
        16842948
        , 16842960
        , 16842972
        , 16842996
        , 16842997
        , 16842999
        , 16843000
        , 16843001
        , 16843002
        , 16843039
        , 16843040
        , 16843071
        , 16843072
        , 16843551
        , 16843552
        , 16843553
        , 16843554
        , 16843555
        , 16843556
        , 16843557
        , 16843558
        , 16843559
        , 16843560
        , 16843701
        , 16843702
        , 16843770
        , 16843840
        , 2130968641
        , 2130968644
        , 2130968695
        , 2130968696
        , 2130968697
        , 2130968805
        , 2130968980
        , 2130968981
        , 2130969117
        , 2130969226
        , 2130969227
        , 2130969228
        , 2130969229
        , 2130969230
        , 2130969231
        , 2130969232
        , 2130969233
        , 2130969234
        , 2130969235
        , 2130969236
        , 2130969237
        , 2130969238
        , 2130969240
        , 2130969241
        , 2130969242
        , 2130969243
        , 2130969244
        , 2130969363
        , 2130969494
        , 2130969495
        , 2130969496
        , 2130969497
        , 2130969498
        , 2130969499
        , 2130969500
        , 2130969501
        , 2130969502
        , 2130969503
        , 2130969504
        , 2130969505
        , 2130969506
        , 2130969507
        , 2130969508
        , 2130969509
        , 2130969510
        , 2130969511
        , 2130969512
        , 2130969513
        , 2130969514
        , 2130969515
        , 2130969516
        , 2130969517
        , 2130969518
        , 2130969519
        , 2130969520
        , 2130969521
        , 2130969522
        , 2130969523
        , 2130969524
        , 2130969525
        , 2130969526
        , 2130969527
        , 2130969528
        , 2130969529
        , 2130969530
        , 2130969531
        , 2130969532
        , 2130969533
        , 2130969534
        , 2130969535
        , 2130969536
        , 2130969537
        , 2130969538
        , 2130969539
        , 2130969541
        , 2130969542
        , 2130969546
        , 2130969547
        , 2130969548
        , 2130969549
        , 2130969550
        , 2130969551
        , 2130969552
        , 2130969555
        , 2130969566
        , 2130969742
        , 2130969743
        , 2130969793
        , 2130969801
        , 2130969806
        , 2130969835
        , 2130969836
        , 2130969837
        , 2130970478
        , 2130970480
        , 2130970482
        , 2130970504
    };
    /**
     * 115 entries. Unlike RES_IDS_44 it holds the lower-band run 16842965 to 16842969. It also
     * holds the upper-band values 2130968854 to 2130968858, 2130968977 (the only entry of
     * RES_IDS_182) and 2130969485.
     */
    public static final int[] RES_IDS_45 = {
        16842948
        , 16842965
        , 16842966
        , 16842967
        , 16842968
        , 16842969
        , 16842972
        , 16842996
        , 16842997
        , 16842998
        , 16842999
        , 16843000
        , 16843001
        , 16843002
        , 16843039
        , 16843040
        , 16843071
        , 16843072
        , 16843699
        , 16843700
        , 16843701
        , 16843702
        , 16843840
        , 16844091
        , 16844092
        , 2130968695
        , 2130968696
        , 2130968697
        , 2130968805
        , 2130968854
        , 2130968855
        , 2130968856
        , 2130968857
        , 2130968858
        , 2130968977
        , 2130968980
        , 2130968981
        , 2130969226
        , 2130969227
        , 2130969228
        , 2130969229
        , 2130969230
        , 2130969231
        , 2130969232
        , 2130969233
        , 2130969234
        , 2130969235
        , 2130969236
        , 2130969237
        , 2130969238
        , 2130969240
        , 2130969241
        , 2130969242
        , 2130969243
        , 2130969244
        , 2130969363
        , 2130969485
        , 2130969494
        , 2130969495
        , 2130969496
        , 2130969497
        , 2130969498
        , 2130969499
        , 2130969500
        , 2130969501
        , 2130969502
        , 2130969503
        , 2130969504
        , 2130969505
        , 2130969506
        , 2130969507
        , 2130969508
        , 2130969509
        , 2130969510
        , 2130969511
        , 2130969512
        , 2130969513
        , 2130969514
        , 2130969515
        , 2130969516
        , 2130969517
        , 2130969518
        , 2130969519
        , 2130969520
        , 2130969521
        , 2130969522
        , 2130969523
        , 2130969524
        , 2130969525
        , 2130969526
        , 2130969527
        , 2130969528
        , 2130969529
        , 2130969530
        , 2130969531
        , 2130969532
        , 2130969533
        , 2130969534
        , 2130969535
        , 2130969536
        , 2130969537
        , 2130969538
        , 2130969539
        , 2130969541
        , 2130969542
        , 2130969546
        , 2130969547
        , 2130969548
        , 2130969549
        , 2130969550
        , 2130969551
        , 2130969552
        , 2130969555
        , 2130969560
        , 2130969566
    };
    public static final int[] RES_IDS_46 = {
        2130969852
        , 2130969853
        , 2130969854
        , 2130969855
    };
    public static final int[] RES_IDS_47 = {
        2130968983
        , 2130969805
    };
    /**
     * 108 entries. It lacks 2130968981 and 2130969497 to 2130969499, which RES_IDS_44 has, and
     * adds 2130969744. Shared values therefore sit at different indexes: 2130969500 lies at a
     * lower index here than in RES_IDS_44.
     */
    public static final int[] RES_IDS_48 = {
        16842948
        , 16842960
        , 16842972
        , 16842996
        , 16842997
        , 16842999
        , 16843000
        , 16843001
        , 16843002
        , 16843039
        , 16843040
        , 16843071
        , 16843072
        , 16843551
        , 16843552
        , 16843553
        , 16843554
        , 16843555
        , 16843556
        , 16843557
        , 16843558
        , 16843559
        , 16843560
        , 16843701
        , 16843702
        , 16843770
        , 16843840
        , 2130968641
        , 2130968644
        , 2130968695
        , 2130968696
        , 2130968697
        , 2130968805
        , 2130968980
        , 2130969117
        , 2130969226
        , 2130969227
        , 2130969228
        , 2130969229
        , 2130969230
        , 2130969231
        , 2130969232
        , 2130969233
        , 2130969234
        , 2130969235
        , 2130969236
        , 2130969237
        , 2130969238
        , 2130969240
        , 2130969241
        , 2130969242
        , 2130969243
        , 2130969244
        , 2130969363
        , 2130969494
        , 2130969495
        , 2130969496
        , 2130969500
        , 2130969504
        , 2130969505
        , 2130969506
        , 2130969509
        , 2130969510
        , 2130969511
        , 2130969512
        , 2130969513
        , 2130969514
        , 2130969515
        , 2130969516
        , 2130969517
        , 2130969518
        , 2130969519
        , 2130969520
        , 2130969523
        , 2130969528
        , 2130969529
        , 2130969532
        , 2130969533
        , 2130969534
        , 2130969535
        , 2130969536
        , 2130969537
        , 2130969538
        , 2130969539
        , 2130969541
        , 2130969542
        , 2130969546
        , 2130969547
        , 2130969548
        , 2130969549
        , 2130969550
        , 2130969551
        , 2130969552
        , 2130969555
        , 2130969566
        , 2130969742
        , 2130969743
        , 2130969744
        , 2130969793
        , 2130969801
        , 2130969806
        , 2130969835
        , 2130969836
        , 2130969837
        , 2130970478
        , 2130970480
        , 2130970482
        , 2130970504
    };
    /**
     * 122 entries. Among RES_IDS_44, 45, 48, 49 and 84, only this array holds 16843189, 16843190,
     * 2130968976 and 2130969091. It also skips 2130969512 and 2130969535 inside the 2130969494
     * run.
     */
    public static final int[] RES_IDS_49 = {
        16842948
        , 16842960
        , 16842972
        , 16842996
        , 16842997
        , 16842999
        , 16843000
        , 16843001
        , 16843002
        , 16843039
        , 16843040
        , 16843071
        , 16843072
        , 16843189
        , 16843190
        , 16843551
        , 16843552
        , 16843553
        , 16843554
        , 16843555
        , 16843556
        , 16843557
        , 16843558
        , 16843559
        , 16843560
        , 16843701
        , 16843702
        , 16843770
        , 16843840
        , 2130968641
        , 2130968644
        , 2130968695
        , 2130968696
        , 2130968697
        , 2130968805
        , 2130968976
        , 2130968980
        , 2130968981
        , 2130969091
        , 2130969117
        , 2130969226
        , 2130969227
        , 2130969228
        , 2130969229
        , 2130969230
        , 2130969231
        , 2130969232
        , 2130969233
        , 2130969234
        , 2130969235
        , 2130969236
        , 2130969237
        , 2130969238
        , 2130969240
        , 2130969241
        , 2130969242
        , 2130969243
        , 2130969244
        , 2130969363
        , 2130969494
        , 2130969495
        , 2130969496
        , 2130969497
        , 2130969498
        , 2130969499
        , 2130969500
        , 2130969501
        , 2130969502
        , 2130969503
        , 2130969504
        , 2130969505
        , 2130969506
        , 2130969507
        , 2130969508
        , 2130969509
        , 2130969510
        , 2130969511
        , 2130969513
        , 2130969514
        , 2130969515
        , 2130969516
        , 2130969517
        , 2130969518
        , 2130969519
        , 2130969520
        , 2130969521
        , 2130969522
        , 2130969523
        , 2130969524
        , 2130969525
        , 2130969526
        , 2130969527
        , 2130969528
        , 2130969529
        , 2130969530
        , 2130969531
        , 2130969532
        , 2130969533
        , 2130969534
        , 2130969536
        , 2130969537
        , 2130969538
        , 2130969539
        , 2130969541
        , 2130969542
        , 2130969546
        , 2130969547
        , 2130969548
        , 2130969549
        , 2130969550
        , 2130969551
        , 2130969552
        , 2130969555
        , 2130969566
        , 2130969742
        , 2130969743
        , 2130969793
        , 2130969801
        , 2130969806
        , 2130969837
        , 2130970480
        , 2130970482
    };
    public static final int[] RES_IDS_50 = {
        2130969475
        , 2130970272
    };
    /**
     * Starts with 16842931, the sole entry of RES_IDS_2, then six upper-band values. Of those,
     * 2130969489 to 2130969491 are consecutive.
     */
    public static final int[] RES_IDS_51 = {
        16842931
        , 2130969489
        , 2130969490
        , 2130969491
        , 2130969540
        , 2130969553
        , 2130969554
    };
    /**
     * Eleven entries: 2130968653, then 2130969065 to 2130969074 with 2130969071 left out, then
     * 2130969687. The skipped 2130969071 is an entry of RES_IDS_1.
     */
    public static final int[] RES_IDS_52 = {
        2130968653
        , 2130969065
        , 2130969066
        , 2130969067
        , 2130969068
        , 2130969069
        , 2130969070
        , 2130969072
        , 2130969073
        , 2130969074
        , 2130969687
    };
    /**
     * 22 consecutive values, 2130969941 to 2130969962; index 21 holds the last of them.
     */
    public static final int[] RES_IDS_53 = {
        2130969941
        , 2130969942
        , 2130969943
        , 2130969944
        , 2130969945
        , 2130969946
        , 2130969947
        , 2130969948
        , 2130969949
        , 2130969950
        , 2130969951
        , 2130969952
        , 2130969953
        , 2130969954
        , 2130969955
        , 2130969956
        , 2130969957
        , 2130969958
        , 2130969959
        , 2130969960
        , 2130969961
        , 2130969962
    };
    public static final int[] RES_IDS_54 = {
        2130968651
        , 2130968652
        , 2130968694
        , 2130968888
        , 2130969123
        , 2130969262
        , 2130970241
        , 2130970404
    };
    /**
     * One entry, 2130969141. The same value also sits in RES_IDS_1, 11, 23, 61, 63, 94, 127, 129,
     * 141 and 151.
     */
    public static final int[] RES_IDS_55 = {
        2130969141
    };
    /**
     * Five consecutive values, 2130969963 to 2130969967. RES_IDS_57 and RES_IDS_58 both start with
     * two of them, 2130969964 and 2130969965, so these three arrays overlap.
     */
    public static final int[] RES_IDS_56 = {
        2130969963
        , 2130969964
        , 2130969965
        , 2130969966
        , 2130969967
    };
    /**
     * After the two values shared with RES_IDS_56 it holds 2130969968 and 2130969972 to
     * 2130969974. The values between them, 2130969969 to 2130969971, are found in RES_IDS_59 and
     * RES_IDS_58.
     */
    public static final int[] RES_IDS_57 = {
        2130969964
        , 2130969965
        , 2130969968
        , 2130969972
        , 2130969973
        , 2130969974
    };
    public static final int[] RES_IDS_58 = {
        2130969964
        , 2130969965
        , 2130969971
    };
    public static final int[] RES_IDS_59 = {
        2130969969
        , 2130969970
    };
    /**
     * Its single value 2130969975 is followed directly by RES_IDS_173, which runs 2130969976 to
     * 2130969980, and then by RES_IDS_148, which runs 2130969981 to 2130969986.
     */
    public static final int[] RES_IDS_60 = {
        2130969975
    };
    public static final int[] RES_IDS_61 = {
        2130968879
        , 2130969141
        , 2130969186
        , 2130969187
        , 2130969373
        , 2130970219
        , 2130970224
    };
    public static final int[] RES_IDS_62 = {
        2130968698
        , 2130968699
    };
    /**
     * 17 entries: one lower-band, then 16 upper-band. It contains the pair 2130970197, 2130970205
     * and ends with 2130970492. Its 2130969201 and 2130969202 carry on the run that RES_IDS_23
     * ends at 2130969200.
     */
    public static final int[] RES_IDS_63 = {
        16842766
        , 2130968675
        , 2130968676
        , 2130968713
        , 2130969141
        , 2130969160
        , 2130969201
        , 2130969202
        , 2130969373
        , 2130969395
        , 2130969677
        , 2130969832
        , 2130969870
        , 2130970197
        , 2130970205
        , 2130970219
        , 2130970492
    };
    /**
     * Holds only 2130968698, the first of the two entries of RES_IDS_62. The arrays are separate
     * objects, so editing one leaves the other as it was.
     */
    public static final int[] RES_IDS_64 = {
        2130968698
    };
    public static final int[] RES_IDS_65 = {
        2130969462
        , 2130969572
    };
    /**
     * Seven consecutive values, 2130969247 to 2130969253. RES_IDS_67 holds 2130969245 and
     * 2130969254 to 2130969256 on either side of this run, so the two arrays meet without
     * overlapping.
     */
    public static final int[] RES_IDS_66 = {
        2130969247
        , 2130969248
        , 2130969249
        , 2130969250
        , 2130969251
        , 2130969252
        , 2130969253
    };
    public static final int[] RES_IDS_67 = {
        16844082
        , 16844083
        , 16844095
        , 16844143
        , 16844144
        , 2130969245
        , 2130969254
        , 2130969255
        , 2130969256
        , 2130970487
    };
    public static final int[] RES_IDS_68 = {
        16843017
        , 16843264
        , 2130969259
    };
    /**
     * RES_IDS_70 is this array with the middle entry 16842960 removed. Indexes therefore shift:
     * 16842961 is at index 2 here but at index 1 there.
     */
    public static final int[] RES_IDS_69 = {
        16842755
        , 16842960
        , 16842961
    };
    public static final int[] RES_IDS_70 = {
        16842755
        , 16842961
    };
    /**
     * Twelve entries, all lower-band, in four groups: 16843165 to 16843166, 16843169 to 16843172,
     * 16843265 with 16843275, and 16844048 to 16844051. The next value, 16844052, is the second
     * entry of RES_IDS_72.
     */
    public static final int[] RES_IDS_71 = {
        16843165
        , 16843166
        , 16843169
        , 16843170
        , 16843171
        , 16843172
        , 16843265
        , 16843275
        , 16844048
        , 16844049
        , 16844050
        , 16844051
    };
    public static final int[] RES_IDS_72 = {
        16843173
        , 16844052
    };
    /**
     * 16 consecutive values, 2130969890 to 2130969905. From here up to 2130970174, every integer
     * belongs to at least one array, some to more than one. The range is spread over RES_IDS_20,
     * 30, 31, 32, 42, 53, 56 to 60, 88, 110 to 113, 118, 141, 143, 144, 148, 157, 167, 168, 173,
     * 174 and 181.
     */
    public static final int[] RES_IDS_73 = {
        2130969890
        , 2130969891
        , 2130969892
        , 2130969893
        , 2130969894
        , 2130969895
        , 2130969896
        , 2130969897
        , 2130969898
        , 2130969899
        , 2130969900
        , 2130969901
        , 2130969902
        , 2130969903
        , 2130969904
        , 2130969905
    };
    public static final int[] RES_IDS_74 = {
        2130968640
        , 2130968710
        , 2130968732
        , 2130968999
        , 2130969060
        , 2130969411
        , 2130969412
        , 2130969413
        , 2130969414
        , 2130969775
        , 2130969884
        , 2130969885
        , 2130969887
        , 2130970506
    };
    public static final int[] RES_IDS_75 = {
        2130969616
        , 2130969617
        , 2130969618
        , 2130969777
        , 2130969779
        , 2130969780
        , 2130969782
        , 2130969784
    };
    /**
     * 19 entries: the lower-band run 16843551 to 16843560, then 16843770 and 16843840, then seven
     * upper-band values. RES_IDS_171 also holds 16843552 to 16843560, 16843770, 16843840 and
     * 2130970478, but does not hold 16843551.
     */
    public static final int[] RES_IDS_76 = {
        16843551
        , 16843552
        , 16843553
        , 16843554
        , 16843555
        , 16843556
        , 16843557
        , 16843558
        , 16843559
        , 16843560
        , 16843770
        , 16843840
        , 2130969064
        , 2130969261
        , 2130969742
        , 2130969744
        , 2130970478
        , 2130970480
        , 2130970482
    };
    /**
     * 21 entries whose first 16 match the first 16 of RES_IDS_82. The last five are offset by one:
     * 2130970508 to 2130970512 here, 2130970507 to 2130970511 there, so four of the five are
     * shared.
     */
    public static final int[] RES_IDS_77 = {
        16843551
        , 16843554
        , 16843555
        , 16843556
        , 16843557
        , 16843558
        , 16843559
        , 16843560
        , 16843770
        , 16843840
        , 2130969064
        , 2130969261
        , 2130969742
        , 2130969744
        , 2130970480
        , 2130970482
        , 2130970508
        , 2130970509
        , 2130970510
        , 2130970511
        , 2130970512
    };
    /**
     * First of three empty arrays in a row. Each has length 0 and is a distinct object from the
     * other two.
     */
    public static final int[] RES_IDS_78 = {
    };
    public static final int[] RES_IDS_79 = {
    };
    public static final int[] RES_IDS_80 = {
    };
    /**
     * Twelve upper-band entries, including the run 2130969795 to 2130969798.
     */
    public static final int[] RES_IDS_81 = {
        2130969064
        , 2130969117
        , 2130969261
        , 2130969473
        , 2130969744
        , 2130969793
        , 2130969795
        , 2130969796
        , 2130969797
        , 2130969798
        , 2130970235
        , 2130970480
    };
    public static final int[] RES_IDS_82 = {
        16843551
        , 16843554
        , 16843555
        , 16843556
        , 16843557
        , 16843558
        , 16843559
        , 16843560
        , 16843770
        , 16843840
        , 2130969064
        , 2130969261
        , 2130969742
        , 2130969744
        , 2130970480
        , 2130970482
        , 2130970507
        , 2130970508
        , 2130970509
        , 2130970510
        , 2130970511
    };
    /**
     * 13 upper-band values. They form the runs 2130969744 to 2130969746, 2130969767 to 2130969768,
     * 2130970484 to 2130970486 and 2130970501 to 2130970503, plus the single values 2130969261 and
     * 2130969765.
     */
    public static final int[] RES_IDS_83 = {
        2130969261
        , 2130969744
        , 2130969745
        , 2130969746
        , 2130969765
        , 2130969767
        , 2130969768
        , 2130970484
        , 2130970485
        , 2130970486
        , 2130970501
        , 2130970502
        , 2130970503
    };
    /**
     * 76 entries: nine lower-band, then 67 upper-band. It lacks several lower-band values of
     * RES_IDS_44, among them 16842960, 16842972 and 16843551 to 16843560. It keeps the 2130969494
     * run except 2130969528, and ends with 2130969676, 2130969682, 2130969690 and 2130969694.
     */
    public static final int[] RES_IDS_84 = {
        16842948
        , 16842996
        , 16842997
        , 16842999
        , 16843000
        , 16843001
        , 16843002
        , 16843701
        , 16843702
        , 2130968695
        , 2130968696
        , 2130968697
        , 2130968805
        , 2130968980
        , 2130968981
        , 2130969363
        , 2130969494
        , 2130969495
        , 2130969496
        , 2130969497
        , 2130969498
        , 2130969499
        , 2130969500
        , 2130969501
        , 2130969502
        , 2130969503
        , 2130969504
        , 2130969505
        , 2130969506
        , 2130969507
        , 2130969508
        , 2130969509
        , 2130969510
        , 2130969511
        , 2130969512
        , 2130969513
        , 2130969514
        , 2130969515
        , 2130969516
        , 2130969517
        , 2130969518
        , 2130969519
        , 2130969520
        , 2130969521
        , 2130969522
        , 2130969523
        , 2130969524
        , 2130969525
        , 2130969526
        , 2130969527
        , 2130969529
        , 2130969530
        , 2130969531
        , 2130969532
        , 2130969533
        , 2130969534
        , 2130969535
        , 2130969536
        , 2130969537
        , 2130969538
        , 2130969539
        , 2130969541
        , 2130969542
        , 2130969546
        , 2130969547
        , 2130969548
        , 2130969549
        , 2130969550
        , 2130969551
        , 2130969552
        , 2130969555
        , 2130969566
        , 2130969676
        , 2130969682
        , 2130969690
        , 2130969694
    };
    public static final int[] RES_IDS_85 = {
        16842927
        , 16842948
        , 16843046
        , 16843047
        , 16843048
        , 2130969103
        , 2130969111
        , 2130969683
        , 2130970217
    };
    public static final int[] RES_IDS_86 = {
        16842931
        , 16842996
        , 16842997
        , 16843137
    };
    public static final int[] RES_IDS_87 = {
        2130969425
        , 2130969429
        , 2130970474
    };
    /**
     * Six consecutive values, 2130970098 to 2130970103. Its second and third entries, 2130970099
     * and 2130970100, are also the last two entries of RES_IDS_111.
     */
    public static final int[] RES_IDS_88 = {
        2130970098
        , 2130970099
        , 2130970100
        , 2130970101
        , 2130970102
        , 2130970103
    };
    public static final int[] RES_IDS_89 = {
        16843436
        , 16843437
    };
    public static final int[] RES_IDS_90 = {
        2130968851
        , 2130969408
        , 2130969409
    };
    /**
     * Five upper-band entries: the run 2130968668 to 2130968671, then 2130968675. That last value
     * recurs in many arrays, among them RES_IDS_23, 25, 63, 94 and 96.
     */
    public static final int[] RES_IDS_91 = {
        2130968668
        , 2130968669
        , 2130968670
        , 2130968671
        , 2130968675
    };
    public static final int[] RES_IDS_92 = {
        2130969624
        , 2130969625
        , 2130969626
        , 2130969627
        , 2130969628
        , 2130969629
    };
    /**
     * Two lower-band values and five upper-band ones. The last four of these are consecutive,
     * 2130970227 to 2130970230.
     */
    public static final int[] RES_IDS_93 = {
        16843296
        , 16843916
        , 2130969131
        , 2130970227
        , 2130970228
        , 2130970229
        , 2130970230
    };
    /**
     * 22 entries: six lower-band values, including the run 16843191 to 16843194 that RES_IDS_97
     * also opens with, then 16 upper-band values.
     */
    public static final int[] RES_IDS_94 = {
        16842964
        , 16843191
        , 16843192
        , 16843193
        , 16843194
        , 16843237
        , 2130968675
        , 2130968676
        , 2130969008
        , 2130969141
        , 2130969396
        , 2130969398
        , 2130969399
        , 2130969400
        , 2130969403
        , 2130969404
        , 2130969870
        , 2130970197
        , 2130970205
        , 2130970276
        , 2130970277
        , 2130970450
    };
    public static final int[] RES_IDS_95 = {
        16842766
        , 2130968811
        , 2130970194
        , 2130970234
    };
    /**
     * Ends with 2130970544, the largest value in any array here, still about 16.5 million below
     * Integer.MAX_VALUE (2147483647). Adding two upper-band entries in int arithmetic wraps:
     * 2130970544 + 2130970544 gives -33026208 as an int. A sum of entries therefore needs long.
     */
    public static final int[] RES_IDS_96 = {
        16843277
        , 2130968675
        , 2130969077
        , 2130969078
        , 2130969079
        , 2130969080
        , 2130969760
        , 2130969848
        , 2130970542
        , 2130970543
        , 2130970544
    };
    public static final int[] RES_IDS_97 = {
        16843191
        , 16843192
        , 16843193
        , 16843194
        , 2130969443
        , 2130969455
        , 2130969456
        , 2130969463
        , 2130969464
        , 2130969469
    };
    public static final int[] RES_IDS_98 = {
        16843237
        , 2130968788
        , 2130968813
        , 2130968815
        , 2130968816
        , 2130968817
        , 2130968818
        , 2130969870
        , 2130970197
        , 2130970205
        , 2130970265
        , 2130970276
        , 2130970277
    };
    /**
     * Eleven entries. Its first two, 16843015 and 2130968773, also open RES_IDS_43, and its last,
     * 2130970494, is the only entry of RES_IDS_159.
     */
    public static final int[] RES_IDS_99 = {
        16843015
        , 2130968773
        , 2130968775
        , 2130968777
        , 2130968778
        , 2130968783
        , 2130968804
        , 2130968820
        , 2130969164
        , 2130969171
        , 2130970494
    };
    public static final int[] RES_IDS_100 = {
        2130969104
        , 2130969109
        , 2130969110
        , 2130969112
        , 2130969482
    };
    /**
     * Both values are entries of RES_IDS_99: 2130968783 is at index 5 there and 2130970494 at
     * index 10.
     */
    public static final int[] RES_IDS_101 = {
        2130968783
        , 2130970494
    };
    public static final int[] RES_IDS_102 = {
        2130970197
        , 2130970205
    };
    /**
     * Shares its last two entries, 16844159 and 2130969571, with RES_IDS_104. The two arrays
     * differ only in their first entry.
     */
    public static final int[] RES_IDS_103 = {
        16843958
        , 16844159
        , 2130969571
    };
    public static final int[] RES_IDS_104 = {
        16842804
        , 16844159
        , 2130969571
    };
    public static final int[] RES_IDS_105 = {
        2130968675
        , 2130968867
        , 2130969474
    };
    public static final int[] RES_IDS_106 = {
        2130969590
        , 2130969592
        , 2130969753
        , 2130970285
        , 2130970436
    };
    /**
     * RES_IDS_108 holds five of these six values, all but 16843232. In its place it has the run
     * 16843233 to 16843237.
     */
    public static final int[] RES_IDS_107 = {
        16842766
        , 16842960
        , 16843156
        , 16843230
        , 16843231
        , 16843232
    };
    /**
     * 23 entries: 13 lower-band, then 10 upper-band. It holds 2130968598, the value that
     * RES_IDS_19 skips.
     */
    public static final int[] RES_IDS_108 = {
        16842754
        , 16842766
        , 16842960
        , 16843014
        , 16843156
        , 16843230
        , 16843231
        , 16843233
        , 16843234
        , 16843235
        , 16843236
        , 16843237
        , 16843375
        , 2130968598
        , 2130968618
        , 2130968620
        , 2130968639
        , 2130968984
        , 2130969403
        , 2130969404
        , 2130969763
        , 2130970212
        , 2130970459
    };
    public static final int[] RES_IDS_109 = {
        16842926
        , 16843052
        , 16843053
        , 16843054
        , 16843055
        , 16843056
        , 16843057
        , 2130969830
        , 2130970278
    };
    /**
     * 23 consecutive values, 2130969991 to 2130970013. They fill the gap in RES_IDS_113, which
     * stops at 2130969990 and resumes at 2130970014.
     */
    public static final int[] RES_IDS_110 = {
        2130969991
        , 2130969992
        , 2130969993
        , 2130969994
        , 2130969995
        , 2130969996
        , 2130969997
        , 2130969998
        , 2130969999
        , 2130970000
        , 2130970001
        , 2130970002
        , 2130970003
        , 2130970004
        , 2130970005
        , 2130970006
        , 2130970007
        , 2130970008
        , 2130970009
        , 2130970010
        , 2130970011
        , 2130970012
        , 2130970013
    };
    /**
     * Eleven entries: 2130970048 to 2130970055, then 2130970061, then 2130970099 and 2130970100.
     * The values 2130970056 to 2130970060, between the first two parts, belong to RES_IDS_113.
     */
    public static final int[] RES_IDS_111 = {
        2130970048
        , 2130970049
        , 2130970050
        , 2130970051
        , 2130970052
        , 2130970053
        , 2130970054
        , 2130970055
        , 2130970061
        , 2130970099
        , 2130970100
    };
    /**
     * Eight consecutive values, 2130970040 to 2130970047. They follow directly after the
     * 2130970014 to 2130970039 run of RES_IDS_113 and end just before RES_IDS_111 begins.
     */
    public static final int[] RES_IDS_112 = {
        2130970040
        , 2130970041
        , 2130970042
        , 2130970043
        , 2130970044
        , 2130970045
        , 2130970046
        , 2130970047
    };
    /**
     * 49 entries in four runs: 2130969987 to 2130969990, 2130970014 to 2130970039, 2130970056 to
     * 2130970060 and 2130970084 to 2130970097. RES_IDS_116 is a subset of it, and RES_IDS_115 is a
     * subset of RES_IDS_116. Removing a value here does not remove it from those two.
     */
    public static final int[] RES_IDS_113 = {
        2130969987
        , 2130969988
        , 2130969989
        , 2130969990
        , 2130970014
        , 2130970015
        , 2130970016
        , 2130970017
        , 2130970018
        , 2130970019
        , 2130970020
        , 2130970021
        , 2130970022
        , 2130970023
        , 2130970024
        , 2130970025
        , 2130970026
        , 2130970027
        , 2130970028
        , 2130970029
        , 2130970030
        , 2130970031
        , 2130970032
        , 2130970033
        , 2130970034
        , 2130970035
        , 2130970036
        , 2130970037
        , 2130970038
        , 2130970039
        , 2130970056
        , 2130970057
        , 2130970058
        , 2130970059
        , 2130970060
        , 2130970084
        , 2130970085
        , 2130970086
        , 2130970087
        , 2130970088
        , 2130970089
        , 2130970090
        , 2130970091
        , 2130970092
        , 2130970093
        , 2130970094
        , 2130970095
        , 2130970096
        , 2130970097
    };
    public static final int[] RES_IDS_114 = {
        2130969888
        , 2130969889
    };
    /**
     * 23 entries, each also present in RES_IDS_116 and RES_IDS_113. It keeps the whole run
     * 2130970084 to 2130970097 but only nine of the values before it.
     */
    public static final int[] RES_IDS_115 = {
        2130969990
        , 2130970015
        , 2130970016
        , 2130970021
        , 2130970031
        , 2130970032
        , 2130970039
        , 2130970056
        , 2130970058
        , 2130970084
        , 2130970085
        , 2130970086
        , 2130970087
        , 2130970088
        , 2130970089
        , 2130970090
        , 2130970091
        , 2130970092
        , 2130970093
        , 2130970094
        , 2130970095
        , 2130970096
        , 2130970097
    };
    /**
     * 40 entries. Compared with RES_IDS_113 it drops nine values: 2130969987 to 2130969989,
     * 2130970014, 2130970026, 2130970030, 2130970057, 2130970059 and 2130970060.
     */
    public static final int[] RES_IDS_116 = {
        2130969990
        , 2130970015
        , 2130970016
        , 2130970017
        , 2130970018
        , 2130970019
        , 2130970020
        , 2130970021
        , 2130970022
        , 2130970023
        , 2130970024
        , 2130970025
        , 2130970027
        , 2130970028
        , 2130970029
        , 2130970031
        , 2130970032
        , 2130970033
        , 2130970034
        , 2130970035
        , 2130970036
        , 2130970037
        , 2130970038
        , 2130970039
        , 2130970056
        , 2130970058
        , 2130970084
        , 2130970085
        , 2130970086
        , 2130970087
        , 2130970088
        , 2130970089
        , 2130970090
        , 2130970091
        , 2130970092
        , 2130970093
        , 2130970094
        , 2130970095
        , 2130970096
        , 2130970097
    };
    public static final int[] RES_IDS_117 = {
        2130969696
        , 2130969697
        , 2130969698
        , 2130969699
        , 2130969700
        , 2130969701
    };
    /**
     * 22 consecutive values, 2130970062 to 2130970083. They sit between the 2130970061 of
     * RES_IDS_111 and the 2130970084 run of RES_IDS_113.
     */
    public static final int[] RES_IDS_118 = {
        2130970062
        , 2130970063
        , 2130970064
        , 2130970065
        , 2130970066
        , 2130970067
        , 2130970068
        , 2130970069
        , 2130970070
        , 2130970071
        , 2130970072
        , 2130970073
        , 2130970074
        , 2130970075
        , 2130970076
        , 2130970077
        , 2130970078
        , 2130970079
        , 2130970080
        , 2130970081
        , 2130970082
        , 2130970083
    };
    public static final int[] RES_IDS_119 = {
        2130968641
        , 2130968644
        , 2130969117
        , 2130969741
        , 2130969743
        , 2130969793
        , 2130969835
        , 2130969836
        , 2130969837
        , 2130970480
    };
    /**
     * Eight consecutive values, 2130969731 to 2130969738.
     */
    public static final int[] RES_IDS_120 = {
        2130969731
        , 2130969732
        , 2130969733
        , 2130969734
        , 2130969735
        , 2130969736
        , 2130969737
        , 2130969738
    };
    public static final int[] RES_IDS_121 = {
        2130969766
        , 2130969769
    };
    /**
     * 25 entries: nine lower-band, then 16 upper-band. The upper part holds 2130970376 to
     * 2130970380 and 2130970394 to 2130970402 without 2130970398, which is the last entry of
     * RES_IDS_34.
     */
    public static final int[] RES_IDS_122 = {
        16842901
        , 16842902
        , 16842903
        , 16842904
        , 16842927
        , 16843087
        , 16843108
        , 16843692
        , 16844085
        , 2130968711
        , 2130968712
        , 2130970175
        , 2130970376
        , 2130970377
        , 2130970378
        , 2130970379
        , 2130970380
        , 2130970394
        , 2130970395
        , 2130970396
        , 2130970397
        , 2130970399
        , 2130970400
        , 2130970401
        , 2130970402
    };
    public static final int[] RES_IDS_123 = {
        2130968648
        , 2130969061
        , 2130969485
        , 2130969702
        , 2130969742
        , 2130970220
    };
    public static final int[] RES_IDS_124 = {
        2130969081
        , 2130969486
    };
    public static final int[] RES_IDS_125 = {
        2130970335
        , 2130970336
        , 2130970337
    };
    public static final int[] RES_IDS_126 = {
        16843093
        , 16843097
        , 16843173
        , 2130969615
        , 2130970197
    };
    /**
     * Sixteen upper-band entries. Eight of them are shared with RES_IDS_129: 2130969141,
     * 2130969442, 2130969447, 2130969448, 2130969454, 2130969467, 2130969469 and 2130969684.
     */
    public static final int[] RES_IDS_127 = {
        2130968621
        , 2130968675
        , 2130969141
        , 2130969441
        , 2130969442
        , 2130969447
        , 2130969448
        , 2130969452
        , 2130969453
        , 2130969454
        , 2130969466
        , 2130969467
        , 2130969468
        , 2130969469
        , 2130969479
        , 2130969684
    };
    public static final int[] RES_IDS_128 = {
        2130969366
        , 2130969450
        , 2130969686
        , 2130969777
        , 2130969782
        , 2130969784
        , 2130970197
        , 2130970205
    };
    /**
     * 36 entries, four lower-band first. The upper part includes the run 2130969454 to 2130969461
     * and ends with 2130970460.
     */
    public static final int[] RES_IDS_129 = {
        16842931
        , 16842964
        , 16842973
        , 16843039
        , 2130968716
        , 2130969109
        , 2130969110
        , 2130969129
        , 2130969141
        , 2130969366
        , 2130969442
        , 2130969444
        , 2130969446
        , 2130969447
        , 2130969448
        , 2130969449
        , 2130969454
        , 2130969455
        , 2130969456
        , 2130969457
        , 2130969458
        , 2130969459
        , 2130969460
        , 2130969461
        , 2130969465
        , 2130969467
        , 2130969469
        , 2130969470
        , 2130969684
        , 2130970197
        , 2130970205
        , 2130970279
        , 2130970280
        , 2130970281
        , 2130970282
        , 2130970460
    };
    public static final int[] RES_IDS_130 = {
        2130968864
        , 2130970333
    };
    /**
     * 19 upper-band entries, including the run 2130970246 to 2130970250 and, at the end,
     * 2130970461 to 2130970463.
     */
    public static final int[] RES_IDS_131 = {
        2130968655
        , 2130969114
        , 2130969115
        , 2130969116
        , 2130969570
        , 2130969671
        , 2130969681
        , 2130969747
        , 2130969758
        , 2130969771
        , 2130969883
        , 2130970246
        , 2130970247
        , 2130970248
        , 2130970249
        , 2130970250
        , 2130970461
        , 2130970462
        , 2130970463
    };
    public static final int[] RES_IDS_132 = {
        16843126
        , 16843465
        , 2130969774
    };
    public static final int[] RES_IDS_133 = {
        2130970262
    };
    /**
     * All five entries also appear in RES_IDS_44: 16842972, 16843551, 2130969528, 2130969742 and
     * 2130970504.
     */
    public static final int[] RES_IDS_134 = {
        16842972
        , 16843551
        , 2130969528
        , 2130969742
        , 2130970504
    };
    public static final int[] RES_IDS_135 = {
        2130969652
    };
    public static final int[] RES_IDS_136 = {
        2130969692
        , 2130970496
    };
    public static final int[] RES_IDS_137 = {
        2130969776
        , 2130969783
    };
    /**
     * Three lower-band values, then nine upper-band ones. Its run 2130969203 to 2130969207
     * continues directly from 2130969194 to 2130969202, which RES_IDS_23 and RES_IDS_63 hold
     * between them.
     */
    public static final int[] RES_IDS_138 = {
        16842948
        , 16842987
        , 16842993
        , 2130969203
        , 2130969204
        , 2130969205
        , 2130969206
        , 2130969207
        , 2130969487
        , 2130969869
        , 2130970240
        , 2130970252
    };
    public static final int[] RES_IDS_139 = {
        2130969435
    };
    /**
     * Its single value 2130968705 is the one value missing from the 2130968700 to 2130968709 run
     * in RES_IDS_25.
     */
    public static final int[] RES_IDS_140 = {
        2130968705
    };
    /**
     * 28 entries. Its run 2130970104 to 2130970118 fills the space between RES_IDS_88, which ends
     * at 2130970103, and RES_IDS_143, which starts at 2130970119.
     */
    public static final int[] RES_IDS_141 = {
        16842804
        , 16843087
        , 16843088
        , 2130968675
        , 2130969082
        , 2130969084
        , 2130969141
        , 2130969258
        , 2130969374
        , 2130969753
        , 2130970104
        , 2130970105
        , 2130970106
        , 2130970107
        , 2130970108
        , 2130970109
        , 2130970110
        , 2130970111
        , 2130970112
        , 2130970113
        , 2130970114
        , 2130970115
        , 2130970116
        , 2130970117
        , 2130970118
        , 2130970276
        , 2130970277
        , 2130970434
    };
    /**
     * 29 entries, seven of them lower-band. It shares 16842804, 16843087, 16843088, 2130968675 and
     * 2130969374 with RES_IDS_141. Its 2130969083 falls between the 2130969082 and 2130969084 held
     * there.
     */
    public static final int[] RES_IDS_142 = {
        16842804
        , 16842970
        , 16843039
        , 16843087
        , 16843088
        , 16843296
        , 16843364
        , 2130968642
        , 2130968643
        , 2130968657
        , 2130968665
        , 2130968675
        , 2130968869
        , 2130968950
        , 2130969083
        , 2130969270
        , 2130969366
        , 2130969374
        , 2130969405
        , 2130969484
        , 2130969838
        , 2130969839
        , 2130970184
        , 2130970185
        , 2130970186
        , 2130970283
        , 2130970292
        , 2130970493
        , 2130970505
    };
    /**
     * Five consecutive values, 2130970119 to 2130970123. RES_IDS_144 continues with 2130970124 and
     * 2130970125, and RES_IDS_167 picks up at 2130970126.
     */
    public static final int[] RES_IDS_143 = {
        2130970119
        , 2130970120
        , 2130970121
        , 2130970122
        , 2130970123
    };
    public static final int[] RES_IDS_144 = {
        2130970124
        , 2130970125
    };
    /**
     * Ten values from 2130969003 to 2130969014, with 2130969008 and 2130969009 left out.
     * 2130969008 is an entry of RES_IDS_94.
     */
    public static final int[] RES_IDS_145 = {
        2130969003
        , 2130969004
        , 2130969005
        , 2130969006
        , 2130969007
        , 2130969010
        , 2130969011
        , 2130969012
        , 2130969013
        , 2130969014
    };
    public static final int[] RES_IDS_146 = {
        2130968991
        , 2130968992
        , 2130968993
        , 2130968994
        , 2130968995
        , 2130968996
        , 2130968997
        , 2130970197
        , 2130970205
        , 2130970276
        , 2130970277
    };
    public static final int[] RES_IDS_147 = {
        2130968780
        , 2130968929
        , 2130970180
    };
    public static final int[] RES_IDS_148 = {
        2130969981
        , 2130969982
        , 2130969983
        , 2130969984
        , 2130969985
        , 2130969986
    };
    /**
     * 30 entries, five of them lower-band. Its upper runs include 2130970405 to 2130970407,
     * 2130970413 to 2130970415, 2130970422 to 2130970425 and 2130970429 to 2130970431. Of the
     * values it skips, 2130970416 to 2130970418 are in RES_IDS_158 and 2130970426 to 2130970428
     * are in RES_IDS_16.
     */
    public static final int[] RES_IDS_149 = {
        16842766
        , 16842788
        , 16843078
        , 16843486
        , 16843487
        , 2130969364
        , 2130969365
        , 2130969477
        , 2130969478
        , 2130969693
        , 2130970405
        , 2130970406
        , 2130970407
        , 2130970413
        , 2130970414
        , 2130970415
        , 2130970419
        , 2130970422
        , 2130970423
        , 2130970424
        , 2130970425
        , 2130970429
        , 2130970430
        , 2130970431
        , 2130970465
        , 2130970466
        , 2130970467
        , 2130970472
        , 2130970473
        , 2130970474
    };
    public static final int[] RES_IDS_150 = {
        2130970237
        , 2130970238
        , 2130970239
    };
    public static final int[] RES_IDS_151 = {
        16843039
        , 2130968619
        , 2130968645
        , 2130968672
        , 2130968675
        , 2130968676
        , 2130969141
        , 2130969672
        , 2130970197
        , 2130970205
    };
    public static final int[] RES_IDS_152 = {
        16842930
        , 16843126
        , 16843131
        , 16843362
        , 2130969814
    };
    /**
     * Its second entry, 2130968982, is also the first entry of RES_IDS_175.
     */
    public static final int[] RES_IDS_153 = {
        16842960
        , 2130968982
    };
    /**
     * An independent copy of the content of RES_IDS_8. An edit to the literals here must be
     * repeated there to keep the two arrays equal.
     */
    public static final int[] RES_IDS_154 = {
        16843036
        , 16843156
        , 16843157
        , 16843158
        , 16843532
        , 16843533
    };
    public static final int[] RES_IDS_155 = {
        16843161
    };
    public static final int[] RES_IDS_156 = {
        2130969085
    };
    /**
     * 13 consecutive values, 2130970131 to 2130970143. They lie between RES_IDS_167, which ends at
     * 2130970130, and RES_IDS_168, which holds 2130970144 and 2130970145.
     */
    public static final int[] RES_IDS_157 = {
        2130970131
        , 2130970132
        , 2130970133
        , 2130970134
        , 2130970135
        , 2130970136
        , 2130970137
        , 2130970138
        , 2130970139
        , 2130970140
        , 2130970141
        , 2130970142
        , 2130970143
    };
    /**
     * 14 entries. Three are lower-band, among them 16843074, which also opens RES_IDS_16.
     */
    public static final int[] RES_IDS_158 = {
        16843044
        , 16843045
        , 16843074
        , 2130970222
        , 2130970245
        , 2130970296
        , 2130970297
        , 2130970301
        , 2130970416
        , 2130970417
        , 2130970418
        , 2130970464
        , 2130970476
        , 2130970477
    };
    public static final int[] RES_IDS_159 = {
        2130970494
    };
    public static final int[] RES_IDS_160 = {
        16842754
        , 16842994
        , 16843087
    };
    /**
     * 27 entries: 2130970304 to 2130970325 without a gap, then 2130970327, 2130970328 and
     * 2130970330 to 2130970332. There are 22 values before the first gap, so index 21 holds
     * 2130970325 and index 22 jumps to 2130970327.
     */
    public static final int[] RES_IDS_161 = {
        2130970304
        , 2130970305
        , 2130970306
        , 2130970307
        , 2130970308
        , 2130970309
        , 2130970310
        , 2130970311
        , 2130970312
        , 2130970313
        , 2130970314
        , 2130970315
        , 2130970316
        , 2130970317
        , 2130970318
        , 2130970319
        , 2130970320
        , 2130970321
        , 2130970322
        , 2130970323
        , 2130970324
        , 2130970325
        , 2130970327
        , 2130970328
        , 2130970330
        , 2130970331
        , 2130970332
    };
    /**
     * 16 entries: twelve lower-band, including the runs 16842901 to 16842904 and 16843105 to
     * 16843108, then four upper-band ones.
     */
    public static final int[] RES_IDS_162 = {
        16842901
        , 16842902
        , 16842903
        , 16842904
        , 16842906
        , 16842907
        , 16843105
        , 16843106
        , 16843107
        , 16843108
        , 16843692
        , 16844165
        , 2130969246
        , 2130969255
        , 2130970338
        , 2130970393
    };
    /**
     * 14 entries. Its first three, 16842901 to 16842903, are also the first three of RES_IDS_162
     * and RES_IDS_122.
     */
    public static final int[] RES_IDS_163 = {
        16842901
        , 16842902
        , 16842903
        , 16843087
        , 16843105
        , 16843106
        , 16843107
        , 16843108
        , 16843692
        , 2130968711
        , 2130968712
        , 2130970384
        , 2130970394
        , 2130970395
    };
    public static final int[] RES_IDS_164 = {
        2130970388
    };
    /**
     * 74 entries in ascending order: seven lower-band, then 67 upper-band. The longest run is the
     * eleven values 2130968721 to 2130968731. Others are 2130969150 to 2130969157 and 2130970255
     * to 2130970261.
     */
    public static final int[] RES_IDS_165 = {
        16842766
        , 16842906
        , 16843039
        , 16843071
        , 16843088
        , 16843095
        , 16843098
        , 2130968721
        , 2130968722
        , 2130968723
        , 2130968724
        , 2130968725
        , 2130968726
        , 2130968727
        , 2130968728
        , 2130968729
        , 2130968730
        , 2130968731
        , 2130969015
        , 2130969016
        , 2130969017
        , 2130969018
        , 2130969019
        , 2130969020
        , 2130969062
        , 2130969063
        , 2130969150
        , 2130969151
        , 2130969152
        , 2130969153
        , 2130969154
        , 2130969155
        , 2130969156
        , 2130969157
        , 2130969165
        , 2130969166
        , 2130969167
        , 2130969168
        , 2130969169
        , 2130969170
        , 2130969172
        , 2130969173
        , 2130969177
        , 2130969368
        , 2130969369
        , 2130969370
        , 2130969371
        , 2130969377
        , 2130969378
        , 2130969379
        , 2130969380
        , 2130969788
        , 2130969789
        , 2130969790
        , 2130969791
        , 2130969792
        , 2130969802
        , 2130969803
        , 2130969804
        , 2130969827
        , 2130969828
        , 2130969829
        , 2130970197
        , 2130970205
        , 2130970255
        , 2130970256
        , 2130970257
        , 2130970258
        , 2130970259
        , 2130970260
        , 2130970261
        , 2130970289
        , 2130970290
        , 2130970291
    };
    public static final int[] RES_IDS_166 = {
        16842804
        , 2130969158
        , 2130969159
    };
    public static final int[] RES_IDS_167 = {
        2130970126
        , 2130970127
        , 2130970128
        , 2130970129
        , 2130970130
    };
    public static final int[] RES_IDS_168 = {
        2130970144
        , 2130970145
    };
    /**
     * 30 entries. Ten are shared with RES_IDS_1: 2130968985 to 2130968990, 2130969589, 2130969814,
     * 2130970284 and 2130970435.
     */
    public static final int[] RES_IDS_169 = {
        16842927
        , 16843072
        , 2130968774
        , 2130968877
        , 2130968878
        , 2130968985
        , 2130968986
        , 2130968987
        , 2130968988
        , 2130968989
        , 2130968990
        , 2130969589
        , 2130969591
        , 2130969673
        , 2130969684
        , 2130969751
        , 2130969752
        , 2130969814
        , 2130970284
        , 2130970286
        , 2130970287
        , 2130970435
        , 2130970439
        , 2130970440
        , 2130970441
        , 2130970442
        , 2130970443
        , 2130970444
        , 2130970446
        , 2130970447
    };
    public static final int[] RES_IDS_170 = {
        16842804
        , 16842904
        , 16842965
        , 16842998
        , 16843071
        , 16843072
        , 16843087
        , 2130968675
        , 2130970218
    };
    public static final int[] RES_IDS_171 = {
        16843552
        , 16843553
        , 16843554
        , 16843555
        , 16843556
        , 16843557
        , 16843558
        , 16843559
        , 16843560
        , 16843770
        , 16843840
        , 2130970478
    };
    /**
     * Eleven entries. Five of them, 16842960, 2130969135, 2130969739, 2130969793 and 2130970479,
     * are also in RES_IDS_180.
     */
    public static final int[] RES_IDS_172 = {
        16842960
        , 2130968663
        , 2130968978
        , 2130968979
        , 2130969135
        , 2130969486
        , 2130969739
        , 2130969793
        , 2130970253
        , 2130970479
        , 2130970481
    };
    public static final int[] RES_IDS_173 = {
        2130969976
        , 2130969977
        , 2130969978
        , 2130969979
        , 2130969980
    };
    /**
     * Seven consecutive values, 2130970146 to 2130970152. They come after RES_IDS_168 and directly
     * before the first value of RES_IDS_181.
     */
    public static final int[] RES_IDS_174 = {
        2130970146
        , 2130970147
        , 2130970148
        , 2130970149
        , 2130970150
        , 2130970151
        , 2130970152
    };
    public static final int[] RES_IDS_175 = {
        2130968982
        , 2130969857
        , 2130969858
        , 2130969859
        , 2130969860
    };
    /**
     * Opens with 16842752, the smallest value in any array here.
     */
    public static final int[] RES_IDS_176 = {
        16842752
        , 16842970
        , 2130969778
        , 2130969781
        , 2130970403
    };
    public static final int[] RES_IDS_177 = {
        16842964
        , 2130968675
        , 2130968676
    };
    public static final int[] RES_IDS_178 = {
        16842948
    };
    public static final int[] RES_IDS_179 = {
        16842960
        , 16842994
        , 16842995
    };
    /**
     * 15 entries. Its 2130968576 and 2130968577 are the two smallest upper-band values in any
     * array here.
     */
    public static final int[] RES_IDS_180 = {
        16842960
        , 2130968576
        , 2130968577
        , 2130968863
        , 2130969135
        , 2130969406
        , 2130969407
        , 2130969739
        , 2130969744
        , 2130969770
        , 2130969793
        , 2130970196
        , 2130970479
        , 2130970489
        , 2130970500
    };
    /**
     * 22 consecutive values, 2130970153 to 2130970174. This is the top of the unbroken range that
     * starts with RES_IDS_73.
     */
    public static final int[] RES_IDS_181 = {
        2130970153
        , 2130970154
        , 2130970155
        , 2130970156
        , 2130970157
        , 2130970158
        , 2130970159
        , 2130970160
        , 2130970161
        , 2130970162
        , 2130970163
        , 2130970164
        , 2130970165
        , 2130970166
        , 2130970167
        , 2130970168
        , 2130970169
        , 2130970170
        , 2130970171
        , 2130970172
        , 2130970173
        , 2130970174
    };
    /**
     * The last array. Its one value, 2130968977, also appears in RES_IDS_45, and as in any
     * one-entry array only index 0 is valid.
     */
    public static final int[] RES_IDS_182 = {
        2130968977
    };
}
