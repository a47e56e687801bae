/*
 * Declares two families of public constants and no behavior: int fields named INDEX_ holding
 * zero-based positions from 0 to 73, and int[] fields named STYLEABLE_ each holding a fixed list
 * of large integer ids, from zero to 127 entries long. A caller reads an element as array[index],
 * and the pair works only when the index is below that array's length. The INDEX fields are
 * compile-time constants that javac copies into every class reading them, so a changed value
 * reaches those classes only after they are recompiled. The arrays are built once when the class
 * initializes, and every reader shares those same array objects.
 */
package app.resources;

/** Attribute arrays and attribute indices as constants. */
public final class ResourceIds {
  /**
   * A value n addresses slot n, so it needs an array of at least n + 1 entries. INDEX_A = 3 fits
   * STYLEABLE_k (9 entries), but read from the single-entry STYLEABLE_b or the empty STYLEABLE_d
   * it throws ArrayIndexOutOfBoundsException. The single-letter uppercase names INDEX_A to INDEX_X
   * rise by one, from 3 to 26.
   */
  public static final int INDEX_A = 3;
  /**
   * The names ending in 0 form one rising run: INDEX_l0 through INDEX_z0 hold 0 to 14, and
   * INDEX_A0 through INDEX_G0 continue with 15 to 21. INDEX_H0 then holds 23, so no name in this
   * run equals 22.
   */
  public static final int INDEX_A0 = 15;
  /**
   * INDEX_A1 = 37 fits only arrays of 38 or more entries, such as STYLEABLE_P0 with 42. It does
   * not fit STYLEABLE_a, which has 29. The lowercase names INDEX_a1 to INDEX_z1 run from 11 to 36,
   * just below this value.
   */
  public static final int INDEX_A1 = 37;
  /**
   * Holds the same value as INDEX_A6 (11), but each is its own constant, so editing one leaves the
   * other unchanged. INDEX_p2 to INDEX_z2 run from 0 to 10, and INDEX_A2 and INDEX_B2 continue
   * with 11 and 12.
   */
  public static final int INDEX_A2 = 11;
  /**
   * INDEX_A3 through INDEX_L3 rise from 5 to 16. INDEX_M3 then jumps to 19, so no name in this run
   * holds 17 or 18.
   */
  public static final int INDEX_A3 = 5;
  /**
   * INDEX_h6 = 9 and INDEX_i6 = 10 lead into this run, which goes on by one up to INDEX_S6 = 29.
   */
  public static final int INDEX_A6 = 11;
  /**
   * INDEX_o7 to INDEX_z7 hold 0 to 11, and INDEX_A7 to INDEX_O7 continue from 12 to 26 without a
   * gap.
   */
  public static final int INDEX_A7 = 12;
  /**
   * The uppercase names ending in 8 rise without a gap from 20 here to INDEX_Z8 = 45, and INDEX_a9
   * picks up at 46.
   */
  public static final int INDEX_A8 = 20;
  public static final int INDEX_B = 4;
  public static final int INDEX_B0 = 16;
  /**
   * INDEX_B1 = 39 follows INDEX_A1 = 37, so no name ending in 1 holds 38. INDEX_C1 and INDEX_D1 go
   * on to 40 and 41.
   */
  public static final int INDEX_B1 = 39;
  public static final int INDEX_B2 = 12;
  public static final int INDEX_B3 = 6;
  /**
   * Slot 0 is valid for every non-empty array, including single-entry ones such as STYLEABLE_I0.
   * It fails only on STYLEABLE_d and STYLEABLE_q, which have no entries.
   */
  public static final int INDEX_B4 = 0;
  public static final int INDEX_B6 = 12;
  public static final int INDEX_B7 = 13;
  public static final int INDEX_B8 = 21;
  public static final int INDEX_B9 = 0;
  public static final int INDEX_C = 5;
  public static final int INDEX_C0 = 17;
  public static final int INDEX_C1 = 40;
  /**
   * INDEX_C2 = 15 follows INDEX_B2 = 12, so this run skips 13 and 14. INDEX_D2 continues with 16.
   */
  public static final int INDEX_C2 = 15;
  public static final int INDEX_C3 = 7;
  public static final int INDEX_C4 = 1;
  public static final int INDEX_C5 = 0;
  public static final int INDEX_C6 = 13;
  public static final int INDEX_C7 = 14;
  public static final int INDEX_C8 = 22;
  public static final int INDEX_C9 = 1;
  public static final int INDEX_D = 6;
  public static final int INDEX_D0 = 18;
  public static final int INDEX_D1 = 41;
  public static final int INDEX_D2 = 16;
  public static final int INDEX_D3 = 8;
  public static final int INDEX_D4 = 2;
  public static final int INDEX_D6 = 14;
  public static final int INDEX_D7 = 15;
  public static final int INDEX_D8 = 23;
  public static final int INDEX_D9 = 2;
  public static final int INDEX_E = 7;
  public static final int INDEX_E0 = 19;
  public static final int INDEX_E3 = 9;
  public static final int INDEX_E4 = 3;
  public static final int INDEX_E5 = 0;
  public static final int INDEX_E6 = 15;
  public static final int INDEX_E7 = 16;
  public static final int INDEX_E8 = 24;
  public static final int INDEX_F = 8;
  public static final int INDEX_F0 = 20;
  /**
   * Names ending in 1 restart from 0 several times: INDEX_F1 to INDEX_L1 hold 0 to 6, INDEX_N1 to
   * INDEX_P1 hold 0 to 2, INDEX_R1 and INDEX_S1 hold 0 and 1, and INDEX_U1 to INDEX_W1 again hold
   * 0 to 2.
   */
  public static final int INDEX_F1 = 0;
  public static final int INDEX_F2 = 0;
  public static final int INDEX_F3 = 10;
  public static final int INDEX_F4 = 4;
  public static final int INDEX_F5 = 1;
  public static final int INDEX_F6 = 16;
  public static final int INDEX_F7 = 17;
  public static final int INDEX_F8 = 25;
  public static final int INDEX_G = 9;
  public static final int INDEX_G0 = 21;
  public static final int INDEX_G1 = 1;
  public static final int INDEX_G3 = 11;
  /**
   * INDEX_G4 = 6 follows INDEX_F4 = 4. The run from INDEX_B4 to INDEX_K4 otherwise rises by one
   * from 0 to 10, so 5 is the only value it skips.
   */
  public static final int INDEX_G4 = 6;
  public static final int INDEX_G6 = 17;
  public static final int INDEX_G7 = 18;
  public static final int INDEX_G8 = 26;
  public static final int INDEX_G9 = 0;
  public static final int INDEX_H = 10;
  public static final int INDEX_H0 = 23;
  public static final int INDEX_H1 = 2;
  public static final int INDEX_H2 = 0;
  public static final int INDEX_H3 = 12;
  public static final int INDEX_H4 = 7;
  public static final int INDEX_H6 = 18;
  public static final int INDEX_H7 = 19;
  public static final int INDEX_H8 = 27;
  public static final int INDEX_H9 = 1;
  public static final int INDEX_I = 11;
  public static final int INDEX_I1 = 3;
  public static final int INDEX_I2 = 1;
  public static final int INDEX_I3 = 13;
  public static final int INDEX_I4 = 8;
  public static final int INDEX_I5 = 0;
  public static final int INDEX_I6 = 19;
  public static final int INDEX_I7 = 20;
  public static final int INDEX_I8 = 28;
  public static final int INDEX_I9 = 2;
  public static final int INDEX_J = 12;
  public static final int INDEX_J1 = 4;
  public static final int INDEX_J3 = 14;
  public static final int INDEX_J4 = 9;
  public static final int INDEX_J6 = 20;
  public static final int INDEX_J7 = 21;
  public static final int INDEX_J8 = 29;
  public static final int INDEX_J9 = 3;
  public static final int INDEX_K = 13;
  public static final int INDEX_K1 = 5;
  public static final int INDEX_K3 = 15;
  public static final int INDEX_K4 = 10;
  public static final int INDEX_K6 = 21;
  public static final int INDEX_K7 = 22;
  public static final int INDEX_K8 = 30;
  public static final int INDEX_K9 = 4;
  public static final int INDEX_L = 14;
  public static final int INDEX_L0 = 3;
  public static final int INDEX_L1 = 6;
  public static final int INDEX_L3 = 16;
  public static final int INDEX_L5 = 0;
  public static final int INDEX_L6 = 22;
  public static final int INDEX_L7 = 23;
  public static final int INDEX_L8 = 31;
  public static final int INDEX_L9 = 5;
  public static final int INDEX_M = 15;
  public static final int INDEX_M2 = 0;
  public static final int INDEX_M3 = 19;
  public static final int INDEX_M6 = 23;
  public static final int INDEX_M7 = 24;
  public static final int INDEX_M8 = 32;
  public static final int INDEX_M9 = 6;
  public static final int INDEX_N = 16;
  public static final int INDEX_N0 = 0;
  public static final int INDEX_N1 = 0;
  public static final int INDEX_N2 = 1;
  public static final int INDEX_N3 = 20;
  public static final int INDEX_N6 = 24;
  public static final int INDEX_N7 = 25;
  public static final int INDEX_N8 = 33;
  public static final int INDEX_N9 = 7;
  public static final int INDEX_O = 17;
  public static final int INDEX_O1 = 1;
  public static final int INDEX_O2 = 2;
  public static final int INDEX_O3 = 21;
  public static final int INDEX_O4 = 0;
  public static final int INDEX_O6 = 25;
  public static final int INDEX_O7 = 26;
  public static final int INDEX_O8 = 34;
  public static final int INDEX_O9 = 8;
  public static final int INDEX_P = 18;
  public static final int INDEX_P1 = 2;
  public static final int INDEX_P4 = 1;
  /**
   * INDEX_P5 through INDEX_Y5 rise by one from 0 to 9.
   */
  public static final int INDEX_P5 = 0;
  public static final int INDEX_P6 = 26;
  public static final int INDEX_P8 = 35;
  public static final int INDEX_Q = 19;
  /**
   * INDEX_Q0 to INDEX_Z0 hold 0, 1 and then 3 to 10, so INDEX_S0 = 3 leaves 2 out of that run.
   */
  public static final int INDEX_Q0 = 0;
  public static final int INDEX_Q3 = 0;
  public static final int INDEX_Q5 = 1;
  public static final int INDEX_Q6 = 27;
  /**
   * INDEX_Q7 through INDEX_Z7 rise by one from 0 to 9.
   */
  public static final int INDEX_Q7 = 0;
  public static final int INDEX_Q8 = 36;
  public static final int INDEX_R = 20;
  public static final int INDEX_R0 = 1;
  public static final int INDEX_R1 = 0;
  public static final int INDEX_R3 = 1;
  public static final int INDEX_R4 = 0;
  public static final int INDEX_R5 = 2;
  public static final int INDEX_R6 = 28;
  public static final int INDEX_R7 = 1;
  public static final int INDEX_R8 = 37;
  public static final int INDEX_S = 21;
  public static final int INDEX_S0 = 3;
  public static final int INDEX_S1 = 1;
  public static final int INDEX_S3 = 2;
  public static final int INDEX_S4 = 1;
  public static final int INDEX_S5 = 3;
  public static final int INDEX_S6 = 29;
  public static final int INDEX_S7 = 2;
  public static final int INDEX_S8 = 38;
  public static final int INDEX_T = 22;
  public static final int INDEX_T0 = 4;
  public static final int INDEX_T3 = 3;
  public static final int INDEX_T5 = 4;
  public static final int INDEX_T7 = 3;
  public static final int INDEX_T8 = 39;
  public static final int INDEX_U = 23;
  public static final int INDEX_U0 = 5;
  public static final int INDEX_U1 = 0;
  public static final int INDEX_U5 = 5;
  public static final int INDEX_U7 = 4;
  public static final int INDEX_U8 = 40;
  public static final int INDEX_V = 24;
  public static final int INDEX_V0 = 6;
  public static final int INDEX_V1 = 1;
  public static final int INDEX_V3 = 1;
  public static final int INDEX_V4 = 0;
  public static final int INDEX_V5 = 6;
  /**
   * INDEX_V6 to INDEX_Z6 hold 0 to 4, and INDEX_a6 to INDEX_g6 start again at 0 and run to 6.
   */
  public static final int INDEX_V6 = 0;
  public static final int INDEX_V7 = 5;
  public static final int INDEX_V8 = 41;
  public static final int INDEX_W = 25;
  public static final int INDEX_W0 = 7;
  public static final int INDEX_W1 = 2;
  public static final int INDEX_W3 = 2;
  public static final int INDEX_W4 = 1;
  public static final int INDEX_W5 = 7;
  public static final int INDEX_W6 = 1;
  public static final int INDEX_W7 = 6;
  public static final int INDEX_W8 = 42;
  public static final int INDEX_X = 26;
  public static final int INDEX_X0 = 8;
  public static final int INDEX_X3 = 3;
  public static final int INDEX_X4 = 2;
  public static final int INDEX_X5 = 8;
  public static final int INDEX_X6 = 2;
  public static final int INDEX_X7 = 7;
  public static final int INDEX_X8 = 43;
  public static final int INDEX_Y0 = 9;
  public static final int INDEX_Y3 = 4;
  public static final int INDEX_Y5 = 9;
  public static final int INDEX_Y6 = 3;
  public static final int INDEX_Y7 = 8;
  public static final int INDEX_Y8 = 44;
  public static final int INDEX_Z = 1;
  public static final int INDEX_Z0 = 10;
  public static final int INDEX_Z3 = 5;
  public static final int INDEX_Z4 = 0;
  public static final int INDEX_Z6 = 4;
  public static final int INDEX_Z7 = 9;
  public static final int INDEX_Z8 = 45;
  /**
   * INDEX_a0 to INDEX_h0 rise from 2 to 9. This run is separate from the one that starts at
   * INDEX_l0 = 0.
   */
  public static final int INDEX_a0 = 2;
  public static final int INDEX_a1 = 11;
  public static final int INDEX_a4 = 7;
  public static final int INDEX_a5 = 1;
  public static final int INDEX_a6 = 0;
  public static final int INDEX_a7 = 5;
  public static final int INDEX_a8 = 10;
  /**
   * INDEX_a9 = 46 needs an array of at least 47 entries. Only STYLEABLE_v, STYLEABLE_b2,
   * STYLEABLE_c2, STYLEABLE_e2, STYLEABLE_a3 and STYLEABLE_f8 are that long.
   */
  public static final int INDEX_a9 = 46;
  public static final int INDEX_b0 = 3;
  public static final int INDEX_b1 = 12;
  public static final int INDEX_b4 = 8;
  public static final int INDEX_b5 = 2;
  public static final int INDEX_b6 = 1;
  public static final int INDEX_b7 = 6;
  /**
   * INDEX_a8, INDEX_b8 and INDEX_c8 step by two (10, 12, 14), unlike the one-step runs elsewhere
   * in this list.
   */
  public static final int INDEX_b8 = 12;
  public static final int INDEX_b9 = 47;
  public static final int INDEX_c0 = 4;
  public static final int INDEX_c1 = 13;
  public static final int INDEX_c4 = 9;
  public static final int INDEX_c6 = 2;
  public static final int INDEX_c7 = 7;
  public static final int INDEX_c8 = 14;
  public static final int INDEX_c9 = 48;
  public static final int INDEX_d0 = 5;
  public static final int INDEX_d1 = 14;
  public static final int INDEX_d4 = 10;
  public static final int INDEX_d6 = 3;
  public static final int INDEX_d7 = 8;
  public static final int INDEX_d9 = 49;
  public static final int INDEX_e0 = 6;
  public static final int INDEX_e1 = 15;
  public static final int INDEX_e5 = 0;
  public static final int INDEX_e6 = 4;
  public static final int INDEX_e7 = 9;
  /**
   * INDEX_e8 and INDEX_g8 both hold 0. From INDEX_g8, the lowercase names ending in 8 rise by one
   * up to INDEX_z8 = 19.
   */
  public static final int INDEX_e8 = 0;
  public static final int INDEX_e9 = 50;
  public static final int INDEX_f0 = 7;
  public static final int INDEX_f1 = 16;
  public static final int INDEX_f4 = 0;
  public static final int INDEX_f5 = 1;
  public static final int INDEX_f6 = 5;
  public static final int INDEX_f9 = 51;
  public static final int INDEX_g0 = 8;
  public static final int INDEX_g1 = 17;
  public static final int INDEX_g3 = 0;
  public static final int INDEX_g4 = 1;
  public static final int INDEX_g5 = 2;
  public static final int INDEX_g6 = 6;
  public static final int INDEX_g8 = 0;
  public static final int INDEX_g9 = 52;
  public static final int INDEX_h0 = 9;
  public static final int INDEX_h1 = 18;
  public static final int INDEX_h3 = 1;
  public static final int INDEX_h4 = 2;
  public static final int INDEX_h5 = 3;
  public static final int INDEX_h6 = 9;
  public static final int INDEX_h8 = 1;
  public static final int INDEX_h9 = 53;
  public static final int INDEX_i1 = 19;
  public static final int INDEX_i3 = 2;
  public static final int INDEX_i4 = 3;
  public static final int INDEX_i5 = 4;
  public static final int INDEX_i6 = 10;
  public static final int INDEX_i8 = 2;
  public static final int INDEX_i9 = 54;
  public static final int INDEX_j1 = 20;
  public static final int INDEX_j3 = 3;
  public static final int INDEX_j4 = 4;
  public static final int INDEX_j8 = 3;
  public static final int INDEX_j9 = 55;
  public static final int INDEX_k1 = 21;
  public static final int INDEX_k3 = 4;
  public static final int INDEX_k4 = 5;
  public static final int INDEX_k6 = 2;
  public static final int INDEX_k8 = 4;
  public static final int INDEX_k9 = 56;
  public static final int INDEX_l0 = 0;
  public static final int INDEX_l1 = 22;
  public static final int INDEX_l4 = 6;
  public static final int INDEX_l6 = 3;
  public static final int INDEX_l8 = 5;
  public static final int INDEX_l9 = 57;
  public static final int INDEX_m0 = 1;
  public static final int INDEX_m1 = 23;
  public static final int INDEX_m2 = 0;
  public static final int INDEX_m4 = 7;
  public static final int INDEX_m6 = 4;
  public static final int INDEX_m8 = 6;
  public static final int INDEX_m9 = 58;
  /**
   * INDEX_n, INDEX_o and INDEX_p hold 0, 1 and 2, the same values as INDEX_x, INDEX_y and INDEX_z.
   */
  public static final int INDEX_n = 0;
  public static final int INDEX_n0 = 2;
  public static final int INDEX_n1 = 24;
  public static final int INDEX_n2 = 1;
  public static final int INDEX_n3 = 0;
  public static final int INDEX_n4 = 8;
  public static final int INDEX_n6 = 5;
  public static final int INDEX_n8 = 7;
  public static final int INDEX_n9 = 59;
  public static final int INDEX_o = 1;
  public static final int INDEX_o0 = 3;
  public static final int INDEX_o1 = 25;
  public static final int INDEX_o3 = 1;
  public static final int INDEX_o4 = 9;
  public static final int INDEX_o6 = 6;
  public static final int INDEX_o7 = 0;
  public static final int INDEX_o8 = 8;
  public static final int INDEX_o9 = 60;
  public static final int INDEX_p = 2;
  public static final int INDEX_p0 = 4;
  public static final int INDEX_p1 = 26;
  public static final int INDEX_p2 = 0;
  public static final int INDEX_p3 = 2;
  public static final int INDEX_p7 = 1;
  public static final int INDEX_p8 = 9;
  public static final int INDEX_p9 = 61;
  public static final int INDEX_q0 = 5;
  public static final int INDEX_q1 = 27;
  public static final int INDEX_q2 = 1;
  public static final int INDEX_q3 = 3;
  public static final int INDEX_q4 = 0;
  public static final int INDEX_q6 = 0;
  public static final int INDEX_q7 = 2;
  public static final int INDEX_q8 = 10;
  /**
   * INDEX_q9 = 64 follows INDEX_p9 = 61, so no INDEX constant holds 62 or 63. The run then rises
   * by one up to INDEX_z9 = 73.
   */
  public static final int INDEX_q9 = 64;
  public static final int INDEX_r0 = 6;
  public static final int INDEX_r1 = 28;
  public static final int INDEX_r2 = 2;
  public static final int INDEX_r3 = 4;
  public static final int INDEX_r4 = 1;
  public static final int INDEX_r6 = 2;
  public static final int INDEX_r7 = 3;
  public static final int INDEX_r8 = 11;
  public static final int INDEX_r9 = 65;
  public static final int INDEX_s0 = 7;
  public static final int INDEX_s1 = 29;
  public static final int INDEX_s2 = 3;
  public static final int INDEX_s3 = 5;
  public static final int INDEX_s4 = 2;
  public static final int INDEX_s6 = 3;
  public static final int INDEX_s7 = 4;
  public static final int INDEX_s8 = 12;
  public static final int INDEX_s9 = 66;
  public static final int INDEX_t0 = 8;
  public static final int INDEX_t1 = 30;
  public static final int INDEX_t2 = 4;
  public static final int INDEX_t3 = 6;
  public static final int INDEX_t4 = 3;
  public static final int INDEX_t6 = 4;
  public static final int INDEX_t7 = 5;
  public static final int INDEX_t8 = 13;
  public static final int INDEX_t9 = 67;
  public static final int INDEX_u0 = 9;
  public static final int INDEX_u1 = 31;
  public static final int INDEX_u2 = 5;
  public static final int INDEX_u4 = 4;
  public static final int INDEX_u6 = 5;
  public static final int INDEX_u7 = 6;
  public static final int INDEX_u8 = 14;
  public static final int INDEX_u9 = 68;
  public static final int INDEX_v0 = 10;
  public static final int INDEX_v1 = 32;
  public static final int INDEX_v2 = 6;
  public static final int INDEX_v3 = 0;
  public static final int INDEX_v4 = 5;
  public static final int INDEX_v6 = 6;
  public static final int INDEX_v7 = 7;
  public static final int INDEX_v8 = 15;
  public static final int INDEX_v9 = 69;
  public static final int INDEX_w0 = 11;
  public static final int INDEX_w1 = 33;
  public static final int INDEX_w2 = 7;
  public static final int INDEX_w3 = 1;
  public static final int INDEX_w4 = 6;
  public static final int INDEX_w6 = 7;
  public static final int INDEX_w7 = 8;
  public static final int INDEX_w8 = 16;
  public static final int INDEX_w9 = 70;
  public static final int INDEX_x = 0;
  public static final int INDEX_x0 = 12;
  public static final int INDEX_x1 = 34;
  public static final int INDEX_x2 = 8;
  public static final int INDEX_x3 = 2;
  public static final int INDEX_x4 = 7;
  public static final int INDEX_x6 = 8;
  public static final int INDEX_x7 = 9;
  public static final int INDEX_x8 = 17;
  public static final int INDEX_x9 = 71;
  public static final int INDEX_y = 1;
  public static final int INDEX_y0 = 13;
  public static final int INDEX_y1 = 35;
  public static final int INDEX_y2 = 9;
  public static final int INDEX_y3 = 3;
  /**
   * INDEX_y4 = 11 follows INDEX_x4 = 7, so this run skips 8 to 10. INDEX_z4 continues with 12.
   */
  public static final int INDEX_y4 = 11;
  public static final int INDEX_y6 = 9;
  public static final int INDEX_y7 = 10;
  public static final int INDEX_y8 = 18;
  public static final int INDEX_y9 = 72;
  public static final int INDEX_z = 2;
  public static final int INDEX_z0 = 14;
  public static final int INDEX_z1 = 36;
  public static final int INDEX_z2 = 10;
  public static final int INDEX_z3 = 4;
  public static final int INDEX_z4 = 12;
  public static final int INDEX_z6 = 10;
  public static final int INDEX_z7 = 11;
  public static final int INDEX_z8 = 19;
  /**
   * At 73 this is the largest index here. It names the last slot of STYLEABLE_f8, which has
   * exactly 74 entries. It also fits STYLEABLE_v, STYLEABLE_b2, STYLEABLE_c2, STYLEABLE_e2 and
   * STYLEABLE_a3, and no other array.
   */
  public static final int INDEX_z9 = 73;

  /**
   * 29 ascending entries, slots 0 to 28. An index such as INDEX_A8 = 20 reads the 21st entry,
   * while INDEX_A1 = 37 would fall outside and throw.
   */
  public static final int[] STYLEABLE_a = {
          2130968666,
          2130968673,
          2130968674,
          2130968985,
          2130968986,
          2130968987,
          2130968988,
          2130968989,
          2130968990,
          2130969071,
          2130969102,
          2130969103,
          2130969141,
          2130969367,
          2130969375,
          2130969381,
          2130969382,
          2130969396,
          2130969426,
          2130969451,
          2130969589,
          2130969754,
          2130969814,
          2130969833,
          2130969834,
          2130970284,
          2130970288,
          2130970435,
          2130970449,
  };
  /**
   * Holds a single entry, so only slot 0 can be read. The same value also opens STYLEABLE_g2 and
   * STYLEABLE_c3.
   */
  public static final int[] STYLEABLE_b = {
          16842931,
  };
  /**
   * A single entry. The same value begins STYLEABLE_K0, which adds more ids after it.
   */
  public static final int[] STYLEABLE_c = {
          16843071,
  };
  /**
   * Has no entries, so its length is 0. A loop over it runs zero times, and any index, including
   * 0, throws ArrayIndexOutOfBoundsException.
   */
  public static final int[] STYLEABLE_d = new int[0];
  /**
   * Six ascending entries. Five of them, all but the third, also appear in STYLEABLE_a but at
   * other positions, so a given slot number means something different in each array.
   */
  public static final int[] STYLEABLE_e = {
          2130968666,
          2130968673,
          2130968876,
          2130969367,
          2130970288,
          2130970449,
  };
  /**
   * Two entries, so only slots 0 and 1 are valid.
   */
  public static final int[] STYLEABLE_f = {
          2130969175,
          2130969433,
  };
  /**
   * Eight ascending entries: one value below 17,000,000 comes first, followed by seven larger
   * ones.
   */
  public static final int[] STYLEABLE_g = {
          16842994,
          2130968776,
          2130968779,
          2130969578,
          2130969579,
          2130969748,
          2130970223,
          2130970231,
  };
  /**
   * Six entries, all below 17,000,000. STYLEABLE_h7 holds exactly the same values in the same
   * order, but it is a separate array object, so writing an element of one does not change the
   * other.
   */
  public static final int[] STYLEABLE_h = {
          16843036,
          16843156,
          16843157,
          16843158,
          16843532,
          16843533,
  };
  /**
   * Two entries. The second value is also the only entry of STYLEABLE_i7 and the first entry of
   * STYLEABLE_j.
   */
  public static final int[] STYLEABLE_i = {
          16842960,
          16843161,
  };
  /**
   * Four ascending entries, starting with the value that ends STYLEABLE_i.
   */
  public static final int[] STYLEABLE_j = {
          16843161,
          16843849,
          16843850,
          16843851,
  };
  /**
   * Nine ascending entries, slots 0 to 8. INDEX_B4 = 0 through INDEX_I4 = 8 would fit, but
   * INDEX_K4 = 10 would not.
   */
  public static final int[] STYLEABLE_k = {
          16842964,
          16843919,
          16844096,
          2130969141,
          2130969176,
          2130969567,
          2130969568,
          2130969569,
          2130970273,
  };
  /**
   * Four ascending entries, none below 2,130,000,000.
   */
  public static final int[] STYLEABLE_l = {
          2130970263,
          2130970264,
          2130970268,
          2130970269,
  };
  /**
   * Three entries, with slot 2 as the last, so an index of 3 or more, such as INDEX_A, is out of
   * range.
   */
  public static final int[] STYLEABLE_m = {
          2130969562,
          2130969563,
          2130969564,
  };
  /**
   * Empty like STYLEABLE_d, with length 0 and no valid slot. Each new int[0] creates its own
   * object, so the two are distinct arrays even though both are empty.
   */
  public static final int[] STYLEABLE_q = new int[0];
  /**
   * Four entries: the first is below 17,000,000 and the other three are above 2,130,000,000.
   */
  public static final int[] STYLEABLE_r = {
          16843033,
          2130970251,
          2130970432,
          2130970433,
  };
  /**
   * Four ascending entries, with slot 3 as the last.
   */
  public static final int[] STYLEABLE_s = {
          16843074,
          2130970426,
          2130970427,
          2130970428,
  };
  /**
   * Seven entries, all below 17,000,000. Its first value also opens STYLEABLE_u, STYLEABLE_P0,
   * STYLEABLE_Y4, STYLEABLE_A9, STYLEABLE_M5, STYLEABLE_N5 and STYLEABLE_F9.
   */
  public static final int[] STYLEABLE_t = {
          16842804,
          16843117,
          16843118,
          16843119,
          16843120,
          16843666,
          16843667,
  };
  /**
   * 22 entries, slots 0 to 21. The values at slots 16, 17, 20 and 21 also close STYLEABLE_P7,
   * where they sit at slots 12 to 15, so the same value has different positions in the two arrays.
   */
  public static final int[] STYLEABLE_u = {
          16842804,
          2130968658,
          2130968659,
          2130968660,
          2130968661,
          2130968662,
          2130969119,
          2130969120,
          2130969121,
          2130969122,
          2130969124,
          2130969125,
          2130969126,
          2130969127,
          2130969145,
          2130969208,
          2130969246,
          2130969255,
          2130969481,
          2130969571,
          2130970338,
          2130970393,
  };
  /**
   * The longest array here: 127 entries, slots 0 to 126. The first two values are below 17,000,000
   * and the rest ascend above 2,130,000,000. Every INDEX constant, up to INDEX_z9 = 73, lies
   * within its range.
   */
  public static final int[] STYLEABLE_v = {
          16842839,
          16842926,
          2130968585,
          2130968586,
          2130968587,
          2130968588,
          2130968589,
          2130968590,
          2130968591,
          2130968592,
          2130968593,
          2130968594,
          2130968595,
          2130968596,
          2130968597,
          2130968599,
          2130968600,
          2130968601,
          2130968602,
          2130968603,
          2130968604,
          2130968605,
          2130968606,
          2130968607,
          2130968608,
          2130968609,
          2130968610,
          2130968611,
          2130968612,
          2130968613,
          2130968614,
          2130968615,
          2130968616,
          2130968617,
          2130968622,
          2130968628,
          2130968629,
          2130968630,
          2130968631,
          2130968656,
          2130968714,
          2130968767,
          2130968768,
          2130968769,
          2130968770,
          2130968771,
          2130968781,
          2130968782,
          2130968810,
          2130968821,
          2130968889,
          2130968890,
          2130968891,
          2130968893,
          2130968894,
          2130968895,
          2130968896,
          2130968921,
          2130968923,
          2130968945,
          2130969000,
          2130969093,
          2130969098,
          2130969099,
          2130969108,
          2130969113,
          2130969132,
          2130969133,
          2130969137,
          2130969138,
          2130969140,
          2130969381,
          2130969410,
          2130969574,
          2130969575,
          2130969576,
          2130969577,
          2130969580,
          2130969581,
          2130969582,
          2130969583,
          2130969584,
          2130969585,
          2130969586,
          2130969587,
          2130969588,
          2130969785,
          2130969786,
          2130969787,
          2130969813,
          2130969815,
          2130969841,
          2130969849,
          2130969850,
          2130969851,
          2130970187,
          2130970190,
          2130970192,
          2130970193,
          2130970242,
          2130970243,
          2130970300,
          2130970361,
          2130970363,
          2130970364,
          2130970365,
          2130970367,
          2130970368,
          2130970369,
          2130970370,
          2130970381,
          2130970382,
          2130970453,
          2130970454,
          2130970456,
          2130970457,
          2130970499,
          2130970528,
          2130970529,
          2130970530,
          2130970531,
          2130970532,
          2130970533,
          2130970534,
          2130970535,
          2130970536,
          2130970537,
  };
  /**
   * 27 ascending entries, slots 0 to 26. INDEX_X = 26 would reach exactly its last entry.
   */
  public static final int[] STYLEABLE_w = {
          2130968654,
          2130968667,
          2130968677,
          2130968678,
          2130968679,
          2130968680,
          2130968681,
          2130968683,
          2130968684,
          2130968685,
          2130968686,
          2130968687,
          2130968688,
          2130968689,
          2130968690,
          2130968691,
          2130968692,
          2130968693,
          2130969393,
          2130969394,
          2130969480,
          2130969674,
          2130969680,
          2130969762,
          2130969764,
          2130970497,
          2130970498,
  };
  /**
   * Ten entries, slots 0 to 9, led by a single value below 17,000,000.
   */
  public static final int[] STYLEABLE_Y = {
          16843065,
          2130969372,
          2130969427,
          2130969432,
          2130969691,
          2130970211,
          2130970213,
          2130970465,
          2130970468,
          2130970475,
  };
  /**
   * 17 ascending entries. Slots 3 to 9 hold the consecutive values 2130969194 to 2130969200.
   */
  public static final int[] STYLEABLE_i0 = {
          2130968626,
          2130968675,
          2130969141,
          2130969194,
          2130969195,
          2130969196,
          2130969197,
          2130969198,
          2130969199,
          2130969200,
          2130969376,
          2130969685,
          2130969753,
          2130969777,
          2130969779,
          2130969780,
          2130969861,
  };
  /**
   * Five entries. Its last two values are the pair that makes up STYLEABLE_Q4, which also appears
   * near the end of STYLEABLE_k0.
   */
  public static final int[] STYLEABLE_j0 = {
          16843072,
          2130968975,
          2130969445,
          2130970197,
          2130970205,
  };
  /**
   * 24 entries, slots 0 to 23, with the first three below 17,000,000. The pair 2130970197 and
   * 2130970205 sits at slots 21 and 22, while in STYLEABLE_j0 the same pair sits at slots 3 and 4.
   */
  public static final int[] STYLEABLE_k0 = {
          16843039,
          16843040,
          16843840,
          2130968675,
          2130968700,
          2130968701,
          2130968702,
          2130968703,
          2130968704,
          2130968706,
          2130968707,
          2130968708,
          2130968709,
          2130969268,
          2130969616,
          2130969617,
          2130969618,
          2130969777,
          2130969779,
          2130969780,
          2130969784,
          2130970197,
          2130970205,
          2130970210,
  };
  /**
   * A single entry, readable only at slot 0.
   */
  public static final int[] STYLEABLE_I0 = {
          2130968637,
  };
  /**
   * Two entries, slots 0 and 1.
   */
  public static final int[] STYLEABLE_J0 = {
          2130969840,
          2130970208,
  };
  /**
   * 13 entries. The five values it holds between 2130968991 and 2130968997 are a subset of the
   * seven consecutive values at the start of STYLEABLE_Z5, so a matching value sits at a different
   * slot in each array.
   */
  public static final int[] STYLEABLE_K0 = {
          16843071,
          16843072,
          2130968785,
          2130968786,
          2130968787,
          2130968789,
          2130968790,
          2130968791,
          2130968991,
          2130968992,
          2130968994,
          2130968995,
          2130968997,
  };
  /**
   * Eleven consecutive integers, so slot k holds the first value plus k. For example, slot 10
   * holds 2130968793 + 10 = 2130968803.
   */
  public static final int[] STYLEABLE_M0 = {
          2130968793,
          2130968794,
          2130968795,
          2130968796,
          2130968797,
          2130968798,
          2130968799,
          2130968800,
          2130968801,
          2130968802,
          2130968803,
  };
  /**
   * Four entries: one below 17,000,000, then three consecutive values.
   */
  public static final int[] STYLEABLE_O0 = {
          16843016,
          2130968807,
          2130968808,
          2130968809,
  };
  /**
   * 42 entries, slots 0 to 41, with the first seven below 17,000,000. INDEX_A1 = 37 falls within
   * its range.
   */
  public static final int[] STYLEABLE_P0 = {
          16842804,
          16842901,
          16842904,
          16842923,
          16843039,
          16843087,
          16843237,
          2130968813,
          2130968814,
          2130968818,
          2130968819,
          2130968822,
          2130968823,
          2130968824,
          2130968826,
          2130968827,
          2130968828,
          2130968829,
          2130968830,
          2130968831,
          2130968832,
          2130968837,
          2130968838,
          2130968839,
          2130968841,
          2130968869,
          2130968870,
          2130968871,
          2130968872,
          2130968873,
          2130968874,
          2130968875,
          2130969160,
          2130969373,
          2130969397,
          2130969402,
          2130969870,
          2130970197,
          2130970205,
          2130970219,
          2130970383,
          2130970398,
  };
  /**
   * Seven ascending entries, all above 2,130,000,000.
   */
  public static final int[] STYLEABLE_E1 = {
          2130968812,
          2130968833,
          2130968834,
          2130968835,
          2130970194,
          2130970232,
          2130970234,
  };
  /**
   * Three entries, slots 0 to 2.
   */
  public static final int[] STYLEABLE_M1 = {
          2130969428,
          2130969430,
          2130969431,
  };
  /**
   * Two entries.
   */
  public static final int[] STYLEABLE_Q1 = {
          2130968865,
          2130968868,
  };
  /**
   * Three entries. The middle value is the only entry of STYLEABLE_B5.
   */
  public static final int[] STYLEABLE_T1 = {
          2130968866,
          2130969652,
          2130970195,
  };
  /**
   * 24 entries, slots 0 to 23, none below 2,130,000,000. Slots 4 to 11 hold eight consecutive
   * values, from 2130969178 to 2130969185.
   */
  public static final int[] STYLEABLE_X1 = {
          2130968880,
          2130968881,
          2130968882,
          2130968998,
          2130969178,
          2130969179,
          2130969180,
          2130969181,
          2130969182,
          2130969183,
          2130969184,
          2130969185,
          2130969193,
          2130969257,
          2130969679,
          2130970181,
          2130970183,
          2130970274,
          2130970435,
          2130970437,
          2130970438,
          2130970445,
          2130970448,
          2130970452,
  };
  /**
   * Two entries.
   */
  public static final int[] STYLEABLE_Y1 = {
          2130969492,
          2130969493,
  };
  /**
   * Five entries: three below 17,000,000, then two above 2,130,000,000.
   */
  public static final int[] STYLEABLE_Z1 = {
          16843173,
          16843551,
          16844359,
          2130968638,
          2130969476,
  };
  /**
   * Four entries. Its first two values also head STYLEABLE_A4.
   */
  public static final int[] STYLEABLE_a2 = {
          16843015,
          2130968773,
          2130968783,
          2130968784,
  };
  /**
   * 124 entries, slots 0 to 123, with 27 values below 17,000,000. It holds a long run of
   * consecutive values from 2130969494 to 2130969539. STYLEABLE_c2, STYLEABLE_e2 and STYLEABLE_a3
   * hold most of that run, but not all of it and at other offsets, so a slot in one array does not
   * match the same slot in another.
   */
  public static final int[] STYLEABLE_b2 = {
          16842948,
          16842960,
          16842972,
          16842996,
          16842997,
          16842999,
          16843000,
          16843001,
          16843002,
          16843039,
          16843040,
          16843071,
          16843072,
          16843551,
          16843552,
          16843553,
          16843554,
          16843555,
          16843556,
          16843557,
          16843558,
          16843559,
          16843560,
          16843701,
          16843702,
          16843770,
          16843840,
          2130968641,
          2130968644,
          2130968695,
          2130968696,
          2130968697,
          2130968805,
          2130968980,
          2130968981,
          2130969117,
          2130969226,
          2130969227,
          2130969228,
          2130969229,
          2130969230,
          2130969231,
          2130969232,
          2130969233,
          2130969234,
          2130969235,
          2130969236,
          2130969237,
          2130969238,
          2130969240,
          2130969241,
          2130969242,
          2130969243,
          2130969244,
          2130969363,
          2130969494,
          2130969495,
          2130969496,
          2130969497,
          2130969498,
          2130969499,
          2130969500,
          2130969501,
          2130969502,
          2130969503,
          2130969504,
          2130969505,
          2130969506,
          2130969507,
          2130969508,
          2130969509,
          2130969510,
          2130969511,
          2130969512,
          2130969513,
          2130969514,
          2130969515,
          2130969516,
          2130969517,
          2130969518,
          2130969519,
          2130969520,
          2130969521,
          2130969522,
          2130969523,
          2130969524,
          2130969525,
          2130969526,
          2130969527,
          2130969528,
          2130969529,
          2130969530,
          2130969531,
          2130969532,
          2130969533,
          2130969534,
          2130969535,
          2130969536,
          2130969537,
          2130969538,
          2130969539,
          2130969541,
          2130969542,
          2130969546,
          2130969547,
          2130969548,
          2130969549,
          2130969550,
          2130969551,
          2130969552,
          2130969555,
          2130969566,
          2130969742,
          2130969743,
          2130969793,
          2130969801,
          2130969806,
          2130969835,
          2130969836,
          2130969837,
          2130970478,
          2130970480,
          2130970482,
          2130970504,
  };
  /**
   * 115 entries, slots 0 to 114. It shares the full consecutive run of STYLEABLE_b2 but has 25
   * leading values below 17,000,000 instead of 27, so matching values sit at different slots.
   */
  public static final int[] STYLEABLE_c2 = {
          16842948,
          16842965,
          16842966,
          16842967,
          16842968,
          16842969,
          16842972,
          16842996,
          16842997,
          16842998,
          16842999,
          16843000,
          16843001,
          16843002,
          16843039,
          16843040,
          16843071,
          16843072,
          16843699,
          16843700,
          16843701,
          16843702,
          16843840,
          16844091,
          16844092,
          2130968695,
          2130968696,
          2130968697,
          2130968805,
          2130968854,
          2130968855,
          2130968856,
          2130968857,
          2130968858,
          2130968977,
          2130968980,
          2130968981,
          2130969226,
          2130969227,
          2130969228,
          2130969229,
          2130969230,
          2130969231,
          2130969232,
          2130969233,
          2130969234,
          2130969235,
          2130969236,
          2130969237,
          2130969238,
          2130969240,
          2130969241,
          2130969242,
          2130969243,
          2130969244,
          2130969363,
          2130969485,
          2130969494,
          2130969495,
          2130969496,
          2130969497,
          2130969498,
          2130969499,
          2130969500,
          2130969501,
          2130969502,
          2130969503,
          2130969504,
          2130969505,
          2130969506,
          2130969507,
          2130969508,
          2130969509,
          2130969510,
          2130969511,
          2130969512,
          2130969513,
          2130969514,
          2130969515,
          2130969516,
          2130969517,
          2130969518,
          2130969519,
          2130969520,
          2130969521,
          2130969522,
          2130969523,
          2130969524,
          2130969525,
          2130969526,
          2130969527,
          2130969528,
          2130969529,
          2130969530,
          2130969531,
          2130969532,
          2130969533,
          2130969534,
          2130969535,
          2130969536,
          2130969537,
          2130969538,
          2130969539,
          2130969541,
          2130969542,
          2130969546,
          2130969547,
          2130969548,
          2130969549,
          2130969550,
          2130969551,
          2130969552,
          2130969555,
          2130969560,
          2130969566,
  };
  /**
   * Two entries.
   */
  public static final int[] STYLEABLE_d2 = {
          2130968983,
          2130969805,
  };
  /**
   * 122 entries, slots 0 to 121. Its run from 2130969494 to 2130969539 lacks 2130969512 and
   * 2130969535, so each value after a missing one sits one slot earlier than it would in a
   * complete run.
   */
  public static final int[] STYLEABLE_e2 = {
          16842948,
          16842960,
          16842972,
          16842996,
          16842997,
          16842999,
          16843000,
          16843001,
          16843002,
          16843039,
          16843040,
          16843071,
          16843072,
          16843189,
          16843190,
          16843551,
          16843552,
          16843553,
          16843554,
          16843555,
          16843556,
          16843557,
          16843558,
          16843559,
          16843560,
          16843701,
          16843702,
          16843770,
          16843840,
          2130968641,
          2130968644,
          2130968695,
          2130968696,
          2130968697,
          2130968805,
          2130968976,
          2130968980,
          2130968981,
          2130969091,
          2130969117,
          2130969226,
          2130969227,
          2130969228,
          2130969229,
          2130969230,
          2130969231,
          2130969232,
          2130969233,
          2130969234,
          2130969235,
          2130969236,
          2130969237,
          2130969238,
          2130969240,
          2130969241,
          2130969242,
          2130969243,
          2130969244,
          2130969363,
          2130969494,
          2130969495,
          2130969496,
          2130969497,
          2130969498,
          2130969499,
          2130969500,
          2130969501,
          2130969502,
          2130969503,
          2130969504,
          2130969505,
          2130969506,
          2130969507,
          2130969508,
          2130969509,
          2130969510,
          2130969511,
          2130969513,
          2130969514,
          2130969515,
          2130969516,
          2130969517,
          2130969518,
          2130969519,
          2130969520,
          2130969521,
          2130969522,
          2130969523,
          2130969524,
          2130969525,
          2130969526,
          2130969527,
          2130969528,
          2130969529,
          2130969530,
          2130969531,
          2130969532,
          2130969533,
          2130969534,
          2130969536,
          2130969537,
          2130969538,
          2130969539,
          2130969541,
          2130969542,
          2130969546,
          2130969547,
          2130969548,
          2130969549,
          2130969550,
          2130969551,
          2130969552,
          2130969555,
          2130969566,
          2130969742,
          2130969743,
          2130969793,
          2130969801,
          2130969806,
          2130969837,
          2130970480,
          2130970482,
  };
  /**
   * Two entries.
   */
  public static final int[] STYLEABLE_f2 = {
          2130969475,
          2130970272,
  };
  /**
   * Seven entries. Its first value is the only entry of STYLEABLE_b.
   */
  public static final int[] STYLEABLE_g2 = {
          16842931,
          2130969489,
          2130969490,
          2130969491,
          2130969540,
          2130969553,
          2130969554,
  };
  /**
   * Eleven entries. After the first value comes a run of six consecutive values, then 2130969071
   * is left out, and a run of three follows before the last value.
   */
  public static final int[] STYLEABLE_h2 = {
          2130968653,
          2130969065,
          2130969066,
          2130969067,
          2130969068,
          2130969069,
          2130969070,
          2130969072,
          2130969073,
          2130969074,
          2130969687,
  };
  /**
   * Eight ascending entries, slots 0 to 7.
   */
  public static final int[] STYLEABLE_i2 = {
          2130968651,
          2130968652,
          2130968694,
          2130968888,
          2130969123,
          2130969262,
          2130970241,
          2130970404,
  };
  /**
   * A single entry. The same value also appears in STYLEABLE_a, STYLEABLE_k and STYLEABLE_i0,
   * among others.
   */
  public static final int[] STYLEABLE_j2 = {
          2130969141,
  };
  /**
   * Seven ascending entries.
   */
  public static final int[] STYLEABLE_k2 = {
          2130968879,
          2130969141,
          2130969186,
          2130969187,
          2130969373,
          2130970219,
          2130970224,
  };
  /**
   * Two consecutive values. The first is also the only entry of STYLEABLE_E2.
   */
  public static final int[] STYLEABLE_l2 = {
          2130968698,
          2130968699,
  };
  /**
   * 17 entries: one below 17,000,000, then ascending larger values, including the pair 2130970197
   * and 2130970205.
   */
  public static final int[] STYLEABLE_o2 = {
          16842766,
          2130968675,
          2130968676,
          2130968713,
          2130969141,
          2130969160,
          2130969201,
          2130969202,
          2130969373,
          2130969395,
          2130969677,
          2130969832,
          2130969870,
          2130970197,
          2130970205,
          2130970219,
          2130970492,
  };
  /**
   * A single entry, equal to slot 0 of STYLEABLE_l2.
   */
  public static final int[] STYLEABLE_E2 = {
          2130968698,
  };
  /**
   * Two entries.
   */
  public static final int[] STYLEABLE_G2 = {
          2130969462,
          2130969572,
  };
  /**
   * Seven consecutive values, so slot k holds 2130969247 + k for k from 0 to 6.
   */
  public static final int[] STYLEABLE_J2 = {
          2130969247,
          2130969248,
          2130969249,
          2130969250,
          2130969251,
          2130969252,
          2130969253,
  };
  /**
   * Ten entries: five below 17,000,000, then five above.
   */
  public static final int[] STYLEABLE_K2 = {
          16844082,
          16844083,
          16844095,
          16844143,
          16844144,
          2130969245,
          2130969254,
          2130969255,
          2130969256,
          2130970487,
  };
  /**
   * Three entries, slots 0 to 2.
   */
  public static final int[] STYLEABLE_L2 = {
          16843017,
          16843264,
          2130969259,
  };
  /**
   * Three entries. STYLEABLE_Q2 holds the same values without the middle one, so its slot 1 holds
   * what is slot 2 here.
   */
  public static final int[] STYLEABLE_P2 = {
          16842755,
          16842960,
          16842961,
  };
  /**
   * Two entries: the first and last values of STYLEABLE_P2.
   */
  public static final int[] STYLEABLE_Q2 = {
          16842755,
          16842961,
  };
  /**
   * Twelve entries, all below 17,000,000, slots 0 to 11.
   */
  public static final int[] STYLEABLE_R2 = {
          16843165,
          16843166,
          16843169,
          16843170,
          16843171,
          16843172,
          16843265,
          16843275,
          16844048,
          16844049,
          16844050,
          16844051,
  };
  /**
   * Two entries.
   */
  public static final int[] STYLEABLE_S2 = {
          16843173,
          16844052,
  };
  /**
   * 14 ascending entries, slots 0 to 13.
   */
  public static final int[] STYLEABLE_T2 = {
          2130968640,
          2130968710,
          2130968732,
          2130968999,
          2130969060,
          2130969411,
          2130969412,
          2130969413,
          2130969414,
          2130969775,
          2130969884,
          2130969885,
          2130969887,
          2130970506,
  };
  /**
   * Eight entries, slots 0 to 7.
   */
  public static final int[] STYLEABLE_U2 = {
          2130969616,
          2130969617,
          2130969618,
          2130969777,
          2130969779,
          2130969780,
          2130969782,
          2130969784,
  };
  /**
   * 19 entries: twelve below 17,000,000, ten of them consecutive from 16843551, then seven larger
   * ones. STYLEABLE_P9 repeats its slots 1 to 11 and adds its slot 16.
   */
  public static final int[] STYLEABLE_V2 = {
          16843551,
          16843552,
          16843553,
          16843554,
          16843555,
          16843556,
          16843557,
          16843558,
          16843559,
          16843560,
          16843770,
          16843840,
          2130969064,
          2130969261,
          2130969742,
          2130969744,
          2130970478,
          2130970480,
          2130970482,
  };
  /**
   * 21 entries. The first 16 match STYLEABLE_Y2 slot for slot. The last five differ: here they are
   * 2130970508 to 2130970512, there 2130970507 to 2130970511.
   */
  public static final int[] STYLEABLE_W2 = {
          16843551,
          16843554,
          16843555,
          16843556,
          16843557,
          16843558,
          16843559,
          16843560,
          16843770,
          16843840,
          2130969064,
          2130969261,
          2130969742,
          2130969744,
          2130970480,
          2130970482,
          2130970508,
          2130970509,
          2130970510,
          2130970511,
          2130970512,
  };
  /**
   * Twelve ascending entries, with four consecutive values at slots 6 to 9.
   */
  public static final int[] STYLEABLE_X2 = {
          2130969064,
          2130969117,
          2130969261,
          2130969473,
          2130969744,
          2130969793,
          2130969795,
          2130969796,
          2130969797,
          2130969798,
          2130970235,
          2130970480,
  };
  /**
   * 21 entries, slots 0 to 20. Only its last five differ from STYLEABLE_W2, each one lower by one.
   */
  public static final int[] STYLEABLE_Y2 = {
          16843551,
          16843554,
          16843555,
          16843556,
          16843557,
          16843558,
          16843559,
          16843560,
          16843770,
          16843840,
          2130969064,
          2130969261,
          2130969742,
          2130969744,
          2130970480,
          2130970482,
          2130970507,
          2130970508,
          2130970509,
          2130970510,
          2130970511,
  };
  /**
   * 13 ascending entries, none below 2,130,000,000.
   */
  public static final int[] STYLEABLE_Z2 = {
          2130969261,
          2130969744,
          2130969745,
          2130969746,
          2130969765,
          2130969767,
          2130969768,
          2130970484,
          2130970485,
          2130970486,
          2130970501,
          2130970502,
          2130970503,
  };
  /**
   * 76 entries, slots 0 to 75, so every INDEX value, up to 73, fits. Its first nine values are
   * below 17,000,000, and its run from 2130969494 to 2130969539 skips 2130969528.
   */
  public static final int[] STYLEABLE_a3 = {
          16842948,
          16842996,
          16842997,
          16842999,
          16843000,
          16843001,
          16843002,
          16843701,
          16843702,
          2130968695,
          2130968696,
          2130968697,
          2130968805,
          2130968980,
          2130968981,
          2130969363,
          2130969494,
          2130969495,
          2130969496,
          2130969497,
          2130969498,
          2130969499,
          2130969500,
          2130969501,
          2130969502,
          2130969503,
          2130969504,
          2130969505,
          2130969506,
          2130969507,
          2130969508,
          2130969509,
          2130969510,
          2130969511,
          2130969512,
          2130969513,
          2130969514,
          2130969515,
          2130969516,
          2130969517,
          2130969518,
          2130969519,
          2130969520,
          2130969521,
          2130969522,
          2130969523,
          2130969524,
          2130969525,
          2130969526,
          2130969527,
          2130969529,
          2130969530,
          2130969531,
          2130969532,
          2130969533,
          2130969534,
          2130969535,
          2130969536,
          2130969537,
          2130969538,
          2130969539,
          2130969541,
          2130969542,
          2130969546,
          2130969547,
          2130969548,
          2130969549,
          2130969550,
          2130969551,
          2130969552,
          2130969555,
          2130969566,
          2130969676,
          2130969682,
          2130969690,
          2130969694,
  };
  /**
   * Nine entries: five below 17,000,000, then four above.
   */
  public static final int[] STYLEABLE_b3 = {
          16842927,
          16842948,
          16843046,
          16843047,
          16843048,
          2130969103,
          2130969111,
          2130969683,
          2130970217,
  };
  /**
   * Four entries, all below 17,000,000. It starts with the value that is the only entry of
   * STYLEABLE_b.
   */
  public static final int[] STYLEABLE_c3 = {
          16842931,
          16842996,
          16842997,
          16843137,
  };
  /**
   * Three entries.
   */
  public static final int[] STYLEABLE_d3 = {
          2130969425,
          2130969429,
          2130970474,
  };
  /**
   * Two consecutive values.
   */
  public static final int[] STYLEABLE_e3 = {
          16843436,
          16843437,
  };
  /**
   * Five entries; the first four are consecutive.
   */
  public static final int[] STYLEABLE_f3 = {
          2130968668,
          2130968669,
          2130968670,
          2130968671,
          2130968675,
  };
  /**
   * Six consecutive values, so slot k holds 2130969624 + k.
   */
  public static final int[] STYLEABLE_l3 = {
          2130969624,
          2130969625,
          2130969626,
          2130969627,
          2130969628,
          2130969629,
  };
  /**
   * Seven entries; the last four are consecutive.
   */
  public static final int[] STYLEABLE_m3 = {
          16843296,
          16843916,
          2130969131,
          2130970227,
          2130970228,
          2130970229,
          2130970230,
  };
  /**
   * 22 entries, six of them below 17,000,000. Four consecutive values at slots 1 to 4 also open
   * STYLEABLE_e4.
   */
  public static final int[] STYLEABLE_u3 = {
          16842964,
          16843191,
          16843192,
          16843193,
          16843194,
          16843237,
          2130968675,
          2130968676,
          2130969008,
          2130969141,
          2130969396,
          2130969398,
          2130969399,
          2130969400,
          2130969403,
          2130969404,
          2130969870,
          2130970197,
          2130970205,
          2130970276,
          2130970277,
          2130970450,
  };
  /**
   * Four entries.
   */
  public static final int[] STYLEABLE_P3 = {
          16842766,
          2130968811,
          2130970194,
          2130970234,
  };
  /**
   * Eleven entries; the last three are consecutive.
   */
  public static final int[] STYLEABLE_U3 = {
          16843277,
          2130968675,
          2130969077,
          2130969078,
          2130969079,
          2130969080,
          2130969760,
          2130969848,
          2130970542,
          2130970543,
          2130970544,
  };
  /**
   * Ten entries. Slots 0 to 3 repeat slots 1 to 4 of STYLEABLE_u3.
   */
  public static final int[] STYLEABLE_e4 = {
          16843191,
          16843192,
          16843193,
          16843194,
          2130969443,
          2130969455,
          2130969456,
          2130969463,
          2130969464,
          2130969469,
  };
  /**
   * 13 ascending entries, one of them below 17,000,000.
   */
  public static final int[] STYLEABLE_p4 = {
          16843237,
          2130968788,
          2130968813,
          2130968815,
          2130968816,
          2130968817,
          2130968818,
          2130969870,
          2130970197,
          2130970205,
          2130970265,
          2130970276,
          2130970277,
  };
  /**
   * Eleven entries. The values at slots 5 and 10 are the two entries of STYLEABLE_N4, and slot 10
   * alone is the only entry of STYLEABLE_l7.
   */
  public static final int[] STYLEABLE_A4 = {
          16843015,
          2130968773,
          2130968775,
          2130968777,
          2130968778,
          2130968783,
          2130968804,
          2130968820,
          2130969164,
          2130969171,
          2130970494,
  };
  /**
   * Two consecutive values.
   */
  public static final int[] STYLEABLE_L4 = {
          2130970266,
          2130970267,
  };
  /**
   * Five entries.
   */
  public static final int[] STYLEABLE_M4 = {
          2130969104,
          2130969109,
          2130969110,
          2130969112,
          2130969482,
  };
  /**
   * Two entries, both also found in STYLEABLE_A4.
   */
  public static final int[] STYLEABLE_N4 = {
          2130968783,
          2130970494,
  };
  /**
   * Two entries, 2130970197 and 2130970205. The same pair appears inside STYLEABLE_j0,
   * STYLEABLE_k0, STYLEABLE_P0, STYLEABLE_o2 and STYLEABLE_Z5, at a different slot in each.
   */
  public static final int[] STYLEABLE_Q4 = {
          2130970197,
          2130970205,
  };
  /**
   * Seven entries in two runs of consecutive values: four, then three.
   */
  public static final int[] STYLEABLE_T4 = {
          2130970408,
          2130970409,
          2130970410,
          2130970411,
          2130970469,
          2130970470,
          2130970471,
  };
  /**
   * Three entries. Only slot 0 differs from STYLEABLE_Y4.
   */
  public static final int[] STYLEABLE_U4 = {
          16843958,
          16844159,
          2130969571,
  };
  /**
   * Three entries, sharing slots 1 and 2 with STYLEABLE_U4.
   */
  public static final int[] STYLEABLE_Y4 = {
          16842804,
          16844159,
          2130969571,
  };
  /**
   * Three entries.
   */
  public static final int[] STYLEABLE_c5 = {
          2130968675,
          2130968867,
          2130969474,
  };
  /**
   * Five entries.
   */
  public static final int[] STYLEABLE_d5 = {
          2130969590,
          2130969592,
          2130969753,
          2130970285,
          2130970436,
  };
  /**
   * Six entries, all below 17,000,000.
   */
  public static final int[] STYLEABLE_j5 = {
          16842766,
          16842960,
          16843156,
          16843230,
          16843231,
          16843232,
  };
  /**
   * 23 entries, the first 13 below 17,000,000.
   */
  public static final int[] STYLEABLE_k5 = {
          16842754,
          16842766,
          16842960,
          16843014,
          16843156,
          16843230,
          16843231,
          16843233,
          16843234,
          16843235,
          16843236,
          16843237,
          16843375,
          2130968598,
          2130968618,
          2130968620,
          2130968639,
          2130968984,
          2130969403,
          2130969404,
          2130969763,
          2130970212,
          2130970459,
  };
  /**
   * Nine entries. Slots 1 to 6 hold six consecutive values.
   */
  public static final int[] STYLEABLE_l5 = {
          16842926,
          16843052,
          16843053,
          16843054,
          16843055,
          16843056,
          16843057,
          2130969830,
          2130970278,
  };
  /**
   * Six consecutive values, so slot k holds 2130969696 + k.
   */
  public static final int[] STYLEABLE_m5 = {
          2130969696,
          2130969697,
          2130969698,
          2130969699,
          2130969700,
          2130969701,
  };
  /**
   * Ten ascending entries, none below 2,130,000,000.
   */
  public static final int[] STYLEABLE_n5 = {
          2130968641,
          2130968644,
          2130969117,
          2130969741,
          2130969743,
          2130969793,
          2130969835,
          2130969836,
          2130969837,
          2130970480,
  };
  /**
   * Two entries.
   */
  public static final int[] STYLEABLE_o5 = {
          2130969766,
          2130969769,
  };
  /**
   * Six entries.
   */
  public static final int[] STYLEABLE_p5 = {
          2130968648,
          2130969061,
          2130969485,
          2130969702,
          2130969742,
          2130970220,
  };
  /**
   * Two entries.
   */
  public static final int[] STYLEABLE_q5 = {
          2130969081,
          2130969486,
  };
  /**
   * Three consecutive values.
   */
  public static final int[] STYLEABLE_r5 = {
          2130970335,
          2130970336,
          2130970337,
  };
  /**
   * Five entries: three below 17,000,000, then two above.
   */
  public static final int[] STYLEABLE_s5 = {
          16843093,
          16843097,
          16843173,
          2130969615,
          2130970197,
  };
  /**
   * 16 ascending entries, slots 0 to 15.
   */
  public static final int[] STYLEABLE_t5 = {
          2130968621,
          2130968675,
          2130969141,
          2130969441,
          2130969442,
          2130969447,
          2130969448,
          2130969452,
          2130969453,
          2130969454,
          2130969466,
          2130969467,
          2130969468,
          2130969469,
          2130969479,
          2130969684,
  };
  /**
   * Eight entries.
   */
  public static final int[] STYLEABLE_u5 = {
          2130969366,
          2130969450,
          2130969686,
          2130969777,
          2130969782,
          2130969784,
          2130970197,
          2130970205,
  };
  /**
   * 36 entries, slots 0 to 35, the first four below 17,000,000.
   */
  public static final int[] STYLEABLE_v5 = {
          16842931,
          16842964,
          16842973,
          16843039,
          2130968716,
          2130969109,
          2130969110,
          2130969129,
          2130969141,
          2130969366,
          2130969442,
          2130969444,
          2130969446,
          2130969447,
          2130969448,
          2130969449,
          2130969454,
          2130969455,
          2130969456,
          2130969457,
          2130969458,
          2130969459,
          2130969460,
          2130969461,
          2130969465,
          2130969467,
          2130969469,
          2130969470,
          2130969684,
          2130970197,
          2130970205,
          2130970279,
          2130970280,
          2130970281,
          2130970282,
          2130970460,
  };
  /**
   * Two entries.
   */
  public static final int[] STYLEABLE_w5 = {
          2130968864,
          2130970333,
  };
  /**
   * 19 entries. Slots 11 to 15 hold five consecutive values, and slots 16 to 18 hold three more.
   */
  public static final int[] STYLEABLE_x5 = {
          2130968655,
          2130969114,
          2130969115,
          2130969116,
          2130969570,
          2130969671,
          2130969681,
          2130969747,
          2130969758,
          2130969771,
          2130969883,
          2130970246,
          2130970247,
          2130970248,
          2130970249,
          2130970250,
          2130970461,
          2130970462,
          2130970463,
  };
  /**
   * Three entries.
   */
  public static final int[] STYLEABLE_y5 = {
          16843126,
          16843465,
          2130969774,
  };
  /**
   * A single entry.
   */
  public static final int[] STYLEABLE_z5 = {
          2130970262,
  };
  /**
   * Five entries.
   */
  public static final int[] STYLEABLE_A5 = {
          16842972,
          16843551,
          2130969528,
          2130969742,
          2130970504,
  };
  /**
   * A single entry, equal to the middle value of STYLEABLE_T1.
   */
  public static final int[] STYLEABLE_B5 = {
          2130969652,
  };
  /**
   * Two entries.
   */
  public static final int[] STYLEABLE_D5 = {
          2130969692,
          2130970496,
  };
  /**
   * Two entries.
   */
  public static final int[] STYLEABLE_G5 = {
          2130969776,
          2130969783,
  };
  /**
   * Twelve entries: three below 17,000,000, then a run of five consecutive values starting at
   * 2130969203.
   */
  public static final int[] STYLEABLE_H5 = {
          16842948,
          16842987,
          16842993,
          2130969203,
          2130969204,
          2130969205,
          2130969206,
          2130969207,
          2130969487,
          2130969869,
          2130970240,
          2130970252,
  };
  /**
   * A single entry.
   */
  public static final int[] STYLEABLE_J5 = {
          2130969435,
  };
  /**
   * A single entry.
   */
  public static final int[] STYLEABLE_K5 = {
          2130968705,
  };
  /**
   * 28 entries, slots 0 to 27. Slots 10 to 24 hold fifteen consecutive values, from 2130970104 to
   * 2130970118.
   */
  public static final int[] STYLEABLE_M5 = {
          16842804,
          16843087,
          16843088,
          2130968675,
          2130969082,
          2130969084,
          2130969141,
          2130969258,
          2130969374,
          2130969753,
          2130970104,
          2130970105,
          2130970106,
          2130970107,
          2130970108,
          2130970109,
          2130970110,
          2130970111,
          2130970112,
          2130970113,
          2130970114,
          2130970115,
          2130970116,
          2130970117,
          2130970118,
          2130970276,
          2130970277,
          2130970434,
  };
  /**
   * 29 entries, seven of them below 17,000,000.
   */
  public static final int[] STYLEABLE_N5 = {
          16842804,
          16842970,
          16843039,
          16843087,
          16843088,
          16843296,
          16843364,
          2130968642,
          2130968643,
          2130968657,
          2130968665,
          2130968675,
          2130968869,
          2130968950,
          2130969083,
          2130969270,
          2130969366,
          2130969374,
          2130969405,
          2130969484,
          2130969838,
          2130969839,
          2130970184,
          2130970185,
          2130970186,
          2130970283,
          2130970292,
          2130970493,
          2130970505,
  };
  /**
   * Ten entries in two runs of five consecutive values, with 2130969008 and 2130969009 absent
   * between them.
   */
  public static final int[] STYLEABLE_O5 = {
          2130969003,
          2130969004,
          2130969005,
          2130969006,
          2130969007,
          2130969010,
          2130969011,
          2130969012,
          2130969013,
          2130969014,
  };
  /**
   * Eleven entries. Slots 0 to 6 hold seven consecutive values.
   */
  public static final int[] STYLEABLE_Z5 = {
          2130968991,
          2130968992,
          2130968993,
          2130968994,
          2130968995,
          2130968996,
          2130968997,
          2130970197,
          2130970205,
          2130970276,
          2130970277,
  };
  /**
   * Eight entries.
   */
  public static final int[] STYLEABLE_j6 = {
          16843039,
          16843040,
          16843840,
          2130968675,
          2130968700,
          2130969002,
          2130970197,
          2130970205,
  };
  /**
   * 30 entries, the first five below 17,000,000.
   */
  public static final int[] STYLEABLE_p6 = {
          16842766,
          16842788,
          16843078,
          16843486,
          16843487,
          2130969364,
          2130969365,
          2130969477,
          2130969478,
          2130969693,
          2130970405,
          2130970406,
          2130970407,
          2130970413,
          2130970414,
          2130970415,
          2130970419,
          2130970422,
          2130970423,
          2130970424,
          2130970425,
          2130970429,
          2130970430,
          2130970431,
          2130970465,
          2130970466,
          2130970467,
          2130970472,
          2130970473,
          2130970474,
  };
  /**
   * Three consecutive values.
   */
  public static final int[] STYLEABLE_T6 = {
          2130970237,
          2130970238,
          2130970239,
  };
  /**
   * Ten entries.
   */
  public static final int[] STYLEABLE_U6 = {
          16843039,
          2130968619,
          2130968645,
          2130968672,
          2130968675,
          2130968676,
          2130969141,
          2130969672,
          2130970197,
          2130970205,
  };
  /**
   * Five entries.
   */
  public static final int[] STYLEABLE_f7 = {
          16842930,
          16843126,
          16843131,
          16843362,
          2130969814,
  };
  /**
   * Two entries. The second value is also slot 0 of STYLEABLE_R9.
   */
  public static final int[] STYLEABLE_g7 = {
          16842960,
          2130968982,
  };
  /**
   * The same six values as STYLEABLE_h, in the same order.
   */
  public static final int[] STYLEABLE_h7 = {
          16843036,
          16843156,
          16843157,
          16843158,
          16843532,
          16843533,
  };
  /**
   * A single entry, equal to slot 1 of STYLEABLE_i and slot 0 of STYLEABLE_j.
   */
  public static final int[] STYLEABLE_i7 = {
          16843161,
  };
  /**
   * A single entry.
   */
  public static final int[] STYLEABLE_j7 = {
          2130969085,
  };
  /**
   * 14 entries, slots 0 to 13.
   */
  public static final int[] STYLEABLE_k7 = {
          16843044,
          16843045,
          16843074,
          2130970222,
          2130970245,
          2130970296,
          2130970297,
          2130970301,
          2130970416,
          2130970417,
          2130970418,
          2130970464,
          2130970476,
          2130970477,
  };
  /**
   * A single entry, equal to the last entry of STYLEABLE_A4.
   */
  public static final int[] STYLEABLE_l7 = {
          2130970494,
  };
  /**
   * Three entries, all below 17,000,000.
   */
  public static final int[] STYLEABLE_m7 = {
          16842754,
          16842994,
          16843087,
  };
  /**
   * 27 entries, slots 0 to 26. The first 22 are consecutive, then 2130970326 and 2130970329 are
   * absent from the values that follow.
   */
  public static final int[] STYLEABLE_n7 = {
          2130970304,
          2130970305,
          2130970306,
          2130970307,
          2130970308,
          2130970309,
          2130970310,
          2130970311,
          2130970312,
          2130970313,
          2130970314,
          2130970315,
          2130970316,
          2130970317,
          2130970318,
          2130970319,
          2130970320,
          2130970321,
          2130970322,
          2130970323,
          2130970324,
          2130970325,
          2130970327,
          2130970328,
          2130970330,
          2130970331,
          2130970332,
  };
  /**
   * 16 entries: twelve below 17,000,000, then four shared with STYLEABLE_u.
   */
  public static final int[] STYLEABLE_P7 = {
          16842901,
          16842902,
          16842903,
          16842904,
          16842906,
          16842907,
          16843105,
          16843106,
          16843107,
          16843108,
          16843692,
          16844165,
          2130969246,
          2130969255,
          2130970338,
          2130970393,
  };
  /**
   * A single entry.
   */
  public static final int[] STYLEABLE_d8 = {
          2130970388,
  };
  /**
   * 74 entries, slots 0 to 73, so INDEX_z9 = 73 names its last slot and no larger value fits.
   */
  public static final int[] STYLEABLE_f8 = {
          16842766,
          16842906,
          16843039,
          16843071,
          16843088,
          16843095,
          16843098,
          2130968721,
          2130968722,
          2130968723,
          2130968724,
          2130968725,
          2130968726,
          2130968727,
          2130968728,
          2130968729,
          2130968730,
          2130968731,
          2130969015,
          2130969016,
          2130969017,
          2130969018,
          2130969019,
          2130969020,
          2130969062,
          2130969063,
          2130969150,
          2130969151,
          2130969152,
          2130969153,
          2130969154,
          2130969155,
          2130969156,
          2130969157,
          2130969165,
          2130969166,
          2130969167,
          2130969168,
          2130969169,
          2130969170,
          2130969172,
          2130969173,
          2130969177,
          2130969368,
          2130969369,
          2130969370,
          2130969371,
          2130969377,
          2130969378,
          2130969379,
          2130969380,
          2130969788,
          2130969789,
          2130969790,
          2130969791,
          2130969792,
          2130969802,
          2130969803,
          2130969804,
          2130969827,
          2130969828,
          2130969829,
          2130970197,
          2130970205,
          2130970255,
          2130970256,
          2130970257,
          2130970258,
          2130970259,
          2130970260,
          2130970261,
          2130970289,
          2130970290,
          2130970291,
  };
  /**
   * Three entries.
   */
  public static final int[] STYLEABLE_A9 = {
          16842804,
          2130969158,
          2130969159,
  };
  /**
   * 30 entries. Slots 5 to 10 hold six consecutive values that also appear together in
   * STYLEABLE_a, at slots 3 to 8 there.
   */
  public static final int[] STYLEABLE_E9 = {
          16842927,
          16843072,
          2130968774,
          2130968877,
          2130968878,
          2130968985,
          2130968986,
          2130968987,
          2130968988,
          2130968989,
          2130968990,
          2130969589,
          2130969591,
          2130969673,
          2130969684,
          2130969751,
          2130969752,
          2130969814,
          2130970284,
          2130970286,
          2130970287,
          2130970435,
          2130970439,
          2130970440,
          2130970441,
          2130970442,
          2130970443,
          2130970444,
          2130970446,
          2130970447,
  };
  /**
   * Nine entries, seven of them below 17,000,000.
   */
  public static final int[] STYLEABLE_F9 = {
          16842804,
          16842904,
          16842965,
          16842998,
          16843071,
          16843072,
          16843087,
          2130968675,
          2130970218,
  };
  /**
   * Twelve entries.
   */
  public static final int[] STYLEABLE_P9 = {
          16843552,
          16843553,
          16843554,
          16843555,
          16843556,
          16843557,
          16843558,
          16843559,
          16843560,
          16843770,
          16843840,
          2130970478,
  };
  /**
   * Eleven entries.
   */
  public static final int[] STYLEABLE_Q9 = {
          16842960,
          2130968663,
          2130968978,
          2130968979,
          2130969135,
          2130969486,
          2130969739,
          2130969793,
          2130970253,
          2130970479,
          2130970481,
  };
  /**
   * Five entries; the last four are consecutive.
   */
  public static final int[] STYLEABLE_R9 = {
          2130968982,
          2130969857,
          2130969858,
          2130969859,
          2130969860,
  };
  /**
   * Five entries.
   */
  public static final int[] STYLEABLE_S9 = {
          16842752,
          16842970,
          2130969778,
          2130969781,
          2130970403,
  };
  /**
   * Three entries.
   */
  public static final int[] STYLEABLE_T9 = {
          16842964,
          2130968675,
          2130968676,
  };
  /**
   * A single entry.
   */
  public static final int[] STYLEABLE_U9 = {
          16842948,
  };
  /**
   * Three ascending entries, all below 17,000,000.
   */
  public static final int[] STYLEABLE_V9 = {
          16842960,
          16842994,
          16842995,
  };
}
