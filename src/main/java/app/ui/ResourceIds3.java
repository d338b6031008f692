/*
 * Declares int constants and twelve int arrays of attribute ids. The class has no methods, so it
 * holds no behavior or state beyond these values. Every constant lies between 0 and 123, below the
 * 124-entry length of ATTRS_A, which lets the constants serve as positions into the arrays.
 * Nothing in the class ties a constant to a particular array, so a constant means something only
 * against the array whose layout it was counted for. The arrays are built once, when the class is
 * initialized, and every reader shares the same array objects.
 */
package app.ui;

/** Styleable attribute indices and the attribute id arrays they index into. */
public final class ResourceIds3 {

  /**
   * Each of these ints is a compile-time constant because it is static, final and set from a
   * literal. Java copies such values into the class files of the code that reads them, so after a
   * value here changes, that code must be recompiled before it sees the new value. The arrays
   * below are not compile-time constants and are always read through this class.
   */
  public static final int RES_ID_A = 88;
  public static final int RES_ID_A0 = 60;
  public static final int RES_ID_A1 = 112;
  public static final int RES_ID_A2 = 75;
  public static final int RES_ID_A3 = 9;
  public static final int RES_ID_A4 = 55;
  public static final int RES_ID_A5 = 4;
  public static final int RES_ID_B = 89;
  public static final int RES_ID_B0 = 61;
  public static final int RES_ID_B1 = 113;
  public static final int RES_ID_B2 = 76;
  public static final int RES_ID_B3 = 10;
  public static final int RES_ID_B4 = 56;
  public static final int RES_ID_C = 90;
  public static final int RES_ID_C0 = 62;
  public static final int RES_ID_C1 = 114;
  public static final int RES_ID_C2 = 77;
  public static final int RES_ID_C4 = 60;
  public static final int RES_ID_D = 91;
  public static final int RES_ID_D0 = 63;
  public static final int RES_ID_D2 = 78;
  /**
   * RES_ID_D3, RES_ID_E1 and RES_ID_N4 all hold 0, and many other values repeat across the class.
   * The number alone therefore does not identify an attribute. If two equal constants are read
   * from the same array, they select the same element.
   */
  public static final int RES_ID_D3 = 0;
  public static final int RES_ID_D4 = 61;
  public static final int RES_ID_E = 92;
  public static final int RES_ID_E0 = 64;
  public static final int RES_ID_E1 = 0;
  public static final int RES_ID_E2 = 79;
  public static final int RES_ID_E3 = 1;
  public static final int RES_ID_E4 = 62;
  public static final int RES_ID_F = 93;
  public static final int RES_ID_F0 = 65;
  public static final int RES_ID_F1 = 1;
  public static final int RES_ID_F2 = 80;
  public static final int RES_ID_F3 = 2;
  public static final int RES_ID_F4 = 64;
  public static final int RES_ID_G = 94;
  public static final int RES_ID_G0 = 66;
  public static final int RES_ID_G1 = 2;
  public static final int RES_ID_G2 = 81;
  public static final int RES_ID_G3 = 3;
  public static final int RES_ID_G4 = 65;
  public static final int RES_ID_H = 95;
  public static final int RES_ID_H0 = 67;
  public static final int RES_ID_H1 = 3;
  public static final int RES_ID_H2 = 82;
  public static final int RES_ID_H3 = 4;
  public static final int RES_ID_H4 = 66;
  public static final int RES_ID_I = 96;
  public static final int RES_ID_I0 = 68;
  public static final int RES_ID_I1 = 4;
  public static final int RES_ID_I2 = 83;
  public static final int RES_ID_I3 = 5;
  public static final int RES_ID_I4 = 67;
  public static final int RES_ID_J = 97;
  public static final int RES_ID_J0 = 69;
  public static final int RES_ID_J1 = 5;
  public static final int RES_ID_J2 = 85;
  public static final int RES_ID_J3 = 6;
  public static final int RES_ID_J4 = 68;
  public static final int RES_ID_K = 98;
  public static final int RES_ID_K0 = 70;
  public static final int RES_ID_K1 = 6;
  public static final int RES_ID_K2 = 87;
  public static final int RES_ID_K3 = 7;
  public static final int RES_ID_K4 = 69;
  public static final int RES_ID_L = 99;
  public static final int RES_ID_L0 = 71;
  public static final int RES_ID_L1 = 7;
  public static final int RES_ID_L2 = 88;
  public static final int RES_ID_L3 = 8;
  public static final int RES_ID_L4 = 71;
  public static final int RES_ID_M = 100;
  public static final int RES_ID_M0 = 72;
  public static final int RES_ID_M1 = 8;
  public static final int RES_ID_M2 = 89;
  public static final int RES_ID_M3 = 9;
  public static final int RES_ID_N = 101;
  public static final int RES_ID_N0 = 73;
  public static final int RES_ID_N1 = 13;
  public static final int RES_ID_N2 = 90;
  public static final int RES_ID_N3 = 10;
  /**
   * In the uppercase 4-suffixed run, values rise from 55 at RES_ID_A4 to 71 at RES_ID_L4, then
   * restart at 0 here and restart again at RES_ID_Y4. So RES_ID_N4 and RES_ID_Y4 are both 0, and a
   * value cannot be predicted from the letter that precedes it.
   */
  public static final int RES_ID_N4 = 0;
  public static final int RES_ID_O = 102;
  public static final int RES_ID_O0 = 74;
  public static final int RES_ID_O1 = 14;
  public static final int RES_ID_O2 = 91;
  public static final int RES_ID_O3 = 11;
  public static final int RES_ID_O4 = 1;
  /**
   * Among the unsuffixed uppercase names, the values climb by one per letter except here, where
   * RES_ID_O is 102 and RES_ID_P is 104. Similar jumps come at RES_ID_V, 111 after 109, and at
   * RES_ID_Z, 116 after 114. A new constant's value has to be counted from its target array and
   * not filled in from the letter sequence.
   */
  public static final int RES_ID_P = 104;
  public static final int RES_ID_P0 = 75;
  public static final int RES_ID_P1 = 15;
  public static final int RES_ID_P2 = 92;
  public static final int RES_ID_P3 = 12;
  public static final int RES_ID_P4 = 2;
  public static final int RES_ID_Q = 105;
  public static final int RES_ID_Q0 = 76;
  public static final int RES_ID_Q1 = 16;
  public static final int RES_ID_Q2 = 94;
  public static final int RES_ID_Q3 = 13;
  public static final int RES_ID_Q4 = 3;
  public static final int RES_ID_R = 106;
  public static final int RES_ID_R0 = 77;
  public static final int RES_ID_R1 = 17;
  public static final int RES_ID_R2 = 95;
  public static final int RES_ID_R3 = 15;
  public static final int RES_ID_R4 = 4;
  public static final int RES_ID_S = 107;
  public static final int RES_ID_S0 = 78;
  public static final int RES_ID_S1 = 18;
  public static final int RES_ID_S2 = 96;
  public static final int RES_ID_S3 = 16;
  public static final int RES_ID_S4 = 5;
  public static final int RES_ID_T = 108;
  public static final int RES_ID_T0 = 79;
  public static final int RES_ID_T1 = 19;
  public static final int RES_ID_T2 = 97;
  public static final int RES_ID_T3 = 17;
  public static final int RES_ID_T4 = 6;
  public static final int RES_ID_U = 109;
  public static final int RES_ID_U0 = 80;
  public static final int RES_ID_U1 = 20;
  public static final int RES_ID_U2 = 98;
  public static final int RES_ID_U3 = 18;
  public static final int RES_ID_U4 = 7;
  public static final int RES_ID_V = 111;
  public static final int RES_ID_V0 = 81;
  public static final int RES_ID_V1 = 21;
  public static final int RES_ID_V2 = 100;
  public static final int RES_ID_V3 = 19;
  public static final int RES_ID_V4 = 8;
  public static final int RES_ID_W = 112;
  public static final int RES_ID_W0 = 82;
  public static final int RES_ID_W1 = 22;
  public static final int RES_ID_W2 = 101;
  /**
   * RES_ID_W3 and RES_ID_W1 both hold 22, as do RES_ID_X1 and RES_ID_X3 with 23 and RES_ID_Y1 and
   * RES_ID_Y3 with 24. Equal values under different suffixes are only distinct lookups if they are
   * used against different arrays.
   */
  public static final int RES_ID_W3 = 22;
  public static final int RES_ID_W4 = 9;
  public static final int RES_ID_X = 113;
  public static final int RES_ID_X0 = 83;
  public static final int RES_ID_X1 = 23;
  public static final int RES_ID_X2 = 102;
  public static final int RES_ID_X3 = 23;
  public static final int RES_ID_Y = 114;
  public static final int RES_ID_Y0 = 84;
  public static final int RES_ID_Y1 = 24;
  public static final int RES_ID_Y2 = 103;
  public static final int RES_ID_Y3 = 24;
  public static final int RES_ID_Y4 = 0;
  public static final int RES_ID_Z = 116;
  public static final int RES_ID_Z0 = 85;
  public static final int RES_ID_Z1 = 25;
  public static final int RES_ID_Z2 = 104;
  public static final int RES_ID_Z3 = 25;
  public static final int RES_ID_Z4 = 1;
  public static final int RES_ID_LOWER_A = 62;
  public static final int RES_ID_LOWER_A0 = 117;
  public static final int RES_ID_LOWER_A1 = 86;
  public static final int RES_ID_LOWER_A2 = 26;
  public static final int RES_ID_LOWER_A3 = 105;
  public static final int RES_ID_LOWER_A4 = 26;
  /**
   * abstractResId and the other lower-camel names declared among the RES_ID_LOWER series are the
   * same kind of int constant as the rest. Their values run from 0, ifResId, to 61,
   * synchronizedResId, and overlap freely with other constants; caseResId and RES_ID_A5, for
   * instance, are both 4.
   */
  public static final int abstractResId = 33;
  public static final int RES_ID_LOWER_B = 63;
  public static final int RES_ID_LOWER_B0 = 118;
  public static final int RES_ID_LOWER_B1 = 87;
  public static final int RES_ID_LOWER_B2 = 28;
  public static final int RES_ID_LOWER_B3 = 106;
  public static final int RES_ID_LOWER_B4 = 27;
  public static final int RES_ID_LOWER_B5 = 0;
  public static final int breakResId = 8;
  public static final int RES_ID_LOWER_C = 64;
  public static final int RES_ID_LOWER_C0 = 119;
  public static final int RES_ID_LOWER_C1 = 88;
  public static final int RES_ID_LOWER_C2 = 29;
  public static final int RES_ID_LOWER_C3 = 107;
  public static final int RES_ID_LOWER_C4 = 28;
  public static final int RES_ID_LOWER_C5 = 1;
  public static final int caseResId = 4;
  public static final int catchResId = 13;
  public static final int classResId = 14;
  public static final int constResId = 15;
  public static final int continueResId = 35;
  public static final int RES_ID_LOWER_D = 65;
  public static final int RES_ID_LOWER_D0 = 120;
  public static final int RES_ID_LOWER_D1 = 89;
  public static final int RES_ID_LOWER_D2 = 30;
  public static final int RES_ID_LOWER_D4 = 29;
  public static final int RES_ID_LOWER_D5 = 3;
  public static final int defaultResId = 28;
  public static final int RES_ID_LOWER_E = 66;
  public static final int RES_ID_LOWER_E0 = 121;
  public static final int RES_ID_LOWER_E1 = 90;
  public static final int RES_ID_LOWER_E2 = 31;
  public static final int RES_ID_LOWER_E3 = 15;
  public static final int RES_ID_LOWER_E4 = 30;
  public static final int RES_ID_LOWER_E5 = 4;
  public static final int elseResId = 5;
  public static final int extendsResId = 29;
  public static final int RES_ID_LOWER_F = 67;
  public static final int RES_ID_LOWER_F0 = 122;
  public static final int RES_ID_LOWER_F1 = 91;
  public static final int RES_ID_LOWER_F2 = 32;
  public static final int RES_ID_LOWER_F3 = 16;
  public static final int RES_ID_LOWER_F4 = 31;
  public static final int finalResId = 16;
  public static final int finallyResId = 30;
  public static final int forResId = 1;
  public static final int RES_ID_LOWER_G = 68;
  /**
   * RES_ID_LOWER_G0 = 123 is the largest value in the class. Of the arrays below, only ATTRS_A,
   * with 124 entries, has a position 123. Reading any other array at this index throws
   * ArrayIndexOutOfBoundsException, and the same holds for RES_ID_LOWER_F0 = 122 on every array
   * except ATTRS_A.
   */
  public static final int RES_ID_LOWER_G0 = 123;
  public static final int RES_ID_LOWER_G1 = 92;
  public static final int RES_ID_LOWER_G2 = 33;
  public static final int RES_ID_LOWER_G3 = 17;
  public static final int RES_ID_LOWER_G4 = 32;
  public static final int RES_ID_LOWER_G5 = 0;
  public static final int gotoResId = 6;
  public static final int RES_ID_LOWER_H = 69;
  public static final int RES_ID_LOWER_H1 = 93;
  public static final int RES_ID_LOWER_H2 = 34;
  public static final int RES_ID_LOWER_H3 = 18;
  public static final int RES_ID_LOWER_H4 = 33;
  public static final int RES_ID_LOWER_H5 = 1;
  public static final int RES_ID_LOWER_I = 70;
  /**
   * The lowercase 0-suffixed values run from 117 at RES_ID_LOWER_A0 up to 123 at RES_ID_LOWER_G0
   * and then start over at 0 here. This range sits far below that first run, so it fits even short
   * arrays such as ATTRS_K.
   */
  public static final int RES_ID_LOWER_I0 = 0;
  public static final int RES_ID_LOWER_I1 = 94;
  public static final int RES_ID_LOWER_I2 = 54;
  public static final int RES_ID_LOWER_I3 = 19;
  public static final int RES_ID_LOWER_I4 = 34;
  public static final int ifResId = 0;
  public static final int implementsResId = 59;
  public static final int importResId = 20;
  public static final int instanceofResId = 60;
  public static final int interfaceResId = 56;
  public static final int RES_ID_LOWER_J = 71;
  public static final int RES_ID_LOWER_J0 = 6;
  public static final int RES_ID_LOWER_J1 = 95;
  public static final int RES_ID_LOWER_J2 = 55;
  public static final int RES_ID_LOWER_J3 = 20;
  public static final int RES_ID_LOWER_J4 = 38;
  public static final int RES_ID_LOWER_J5 = 0;
  public static final int RES_ID_LOWER_K = 72;
  public static final int RES_ID_LOWER_K0 = 14;
  public static final int RES_ID_LOWER_K1 = 96;
  public static final int RES_ID_LOWER_K2 = 56;
  public static final int RES_ID_LOWER_K3 = 21;
  public static final int RES_ID_LOWER_K4 = 39;
  public static final int RES_ID_LOWER_K5 = 1;
  public static final int RES_ID_LOWER_L = 73;
  public static final int RES_ID_LOWER_L0 = 15;
  public static final int RES_ID_LOWER_L1 = 97;
  public static final int RES_ID_LOWER_L2 = 57;
  public static final int RES_ID_LOWER_L3 = 22;
  public static final int RES_ID_LOWER_L4 = 40;
  public static final int RES_ID_LOWER_L5 = 2;
  public static final int RES_ID_LOWER_M = 74;
  public static final int RES_ID_LOWER_M0 = 16;
  public static final int RES_ID_LOWER_M1 = 98;
  public static final int RES_ID_LOWER_M2 = 58;
  public static final int RES_ID_LOWER_M3 = 23;
  public static final int RES_ID_LOWER_M4 = 41;
  public static final int RES_ID_LOWER_M5 = 3;
  public static final int RES_ID_LOWER_N = 75;
  public static final int RES_ID_LOWER_N0 = 17;
  public static final int RES_ID_LOWER_N1 = 99;
  public static final int RES_ID_LOWER_N2 = 59;
  public static final int RES_ID_LOWER_N3 = 24;
  public static final int RES_ID_LOWER_N4 = 42;
  public static final int RES_ID_LOWER_N5 = 4;
  public static final int nativeResId = 21;
  public static final int newResId = 2;
  public static final int RES_ID_LOWER_O = 76;
  public static final int RES_ID_LOWER_O0 = 22;
  public static final int RES_ID_LOWER_O1 = 100;
  public static final int RES_ID_LOWER_O2 = 60;
  public static final int RES_ID_LOWER_O3 = 27;
  public static final int RES_ID_LOWER_O4 = 43;
  public static final int RES_ID_LOWER_O5 = 5;
  public static final int RES_ID_LOWER_P = 77;
  public static final int RES_ID_LOWER_P0 = 25;
  public static final int RES_ID_LOWER_P1 = 101;
  public static final int RES_ID_LOWER_P2 = 64;
  public static final int RES_ID_LOWER_P3 = 28;
  public static final int RES_ID_LOWER_P4 = 44;
  public static final int RES_ID_LOWER_P5 = 6;
  public static final int packageResId = 31;
  public static final int privateResId = 32;
  public static final int protectedResId = 57;
  public static final int publicResId = 22;
  public static final int RES_ID_LOWER_Q = 78;
  public static final int RES_ID_LOWER_Q0 = 26;
  public static final int RES_ID_LOWER_Q1 = 102;
  public static final int RES_ID_LOWER_Q2 = 65;
  public static final int RES_ID_LOWER_Q4 = 45;
  public static final int RES_ID_LOWER_Q5 = 7;
  public static final int RES_ID_LOWER_R = 79;
  public static final int RES_ID_LOWER_R0 = 27;
  public static final int RES_ID_LOWER_R1 = 103;
  public static final int RES_ID_LOWER_R2 = 66;
  public static final int RES_ID_LOWER_R3 = 0;
  public static final int RES_ID_LOWER_R4 = 46;
  public static final int RES_ID_LOWER_R5 = 8;
  public static final int returnResId = 23;
  public static final int RES_ID_LOWER_S = 80;
  public static final int RES_ID_LOWER_S0 = 34;
  public static final int RES_ID_LOWER_S1 = 104;
  public static final int RES_ID_LOWER_S2 = 67;
  public static final int RES_ID_LOWER_S3 = 1;
  public static final int RES_ID_LOWER_S4 = 47;
  public static final int RES_ID_LOWER_S5 = 9;
  public static final int staticResId = 24;
  public static final int strictfpResId = 54;
  public static final int superResId = 17;
  public static final int switchResId = 25;
  public static final int RES_ID_LOWER_T = 81;
  public static final int RES_ID_LOWER_T0 = 35;
  public static final int RES_ID_LOWER_T1 = 105;
  public static final int RES_ID_LOWER_T2 = 68;
  public static final int RES_ID_LOWER_T3 = 2;
  public static final int RES_ID_LOWER_T4 = 48;
  public static final int RES_ID_LOWER_T5 = 10;
  public static final int synchronizedResId = 61;
  public static final int thisResId = 7;
  public static final int throwResId = 18;
  public static final int throwsResId = 26;
  public static final int transientResId = 58;
  public static final int tryResId = 3;
  public static final int RES_ID_LOWER_U = 82;
  public static final int RES_ID_LOWER_U0 = 36;
  public static final int RES_ID_LOWER_U1 = 106;
  public static final int RES_ID_LOWER_U2 = 69;
  public static final int RES_ID_LOWER_U3 = 3;
  public static final int RES_ID_LOWER_U4 = 49;
  public static final int RES_ID_LOWER_U5 = 11;
  public static final int RES_ID_LOWER_V = 83;
  public static final int RES_ID_LOWER_V0 = 55;
  public static final int RES_ID_LOWER_V1 = 107;
  public static final int RES_ID_LOWER_V2 = 70;
  public static final int RES_ID_LOWER_V3 = 4;
  public static final int RES_ID_LOWER_V4 = 50;
  public static final int volatileResId = 55;
  public static final int RES_ID_LOWER_W = 84;
  public static final int RES_ID_LOWER_W0 = 56;
  public static final int RES_ID_LOWER_W1 = 108;
  public static final int RES_ID_LOWER_W2 = 71;
  public static final int RES_ID_LOWER_W3 = 5;
  public static final int RES_ID_LOWER_W4 = 51;
  public static final int RES_ID_LOWER_W5 = 0;
  public static final int whileResId = 19;
  public static final int RES_ID_LOWER_X = 85;
  public static final int RES_ID_LOWER_X0 = 57;
  public static final int RES_ID_LOWER_X1 = 109;
  public static final int RES_ID_LOWER_X2 = 72;
  public static final int RES_ID_LOWER_X3 = 6;
  public static final int RES_ID_LOWER_X4 = 52;
  public static final int RES_ID_LOWER_X5 = 1;
  public static final int RES_ID_LOWER_Y = 86;
  public static final int RES_ID_LOWER_Y0 = 58;
  public static final int RES_ID_LOWER_Y1 = 110;
  public static final int RES_ID_LOWER_Y2 = 73;
  public static final int RES_ID_LOWER_Y3 = 7;
  public static final int RES_ID_LOWER_Y4 = 53;
  public static final int RES_ID_LOWER_Y5 = 2;
  public static final int RES_ID_LOWER_Z = 87;
  public static final int RES_ID_LOWER_Z0 = 59;
  public static final int RES_ID_LOWER_Z1 = 111;
  public static final int RES_ID_LOWER_Z2 = 74;
  public static final int RES_ID_LOWER_Z3 = 8;
  public static final int RES_ID_LOWER_Z4 = 54;
  public static final int RES_ID_LOWER_Z5 = 3;
  /**
   * This array has 124 entries, so positions 0 through 123 are valid. Its ids are in strictly
   * ascending order, as are those of every array below. A position is a count of entries, so
   * inserting an id in the middle shifts every later entry up by one. Any constant pointing past
   * the insertion point would then select a different id. The final modifier fixes only the
   * reference: the elements can still be written, and because every reader shares this one array,
   * such a write changes all later lookups.
   */
  public static final int[] ATTRS_A = new int[] {
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
    16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
    16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
    16843702, 16843770, 16843840, 2130968630, 2130968631, 2130968666, 2130968667, 2130968668,
    2130968737, 2130968855, 2130968856, 2130968942, 2130969033, 2130969034, 2130969035, 2130969036,
    2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044,
    2130969045, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969072, 2130969174,
    2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
    2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
    2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
    2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
    2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
    2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969221, 2130969222, 2130969223,
    2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969232, 2130969237,
    2130969370, 2130969371, 2130969418, 2130969426, 2130969431, 2130969459, 2130969460, 2130969461,
    2130969742, 2130969744, 2130969746, 2130969765
  };
  /**
   * This array has 115 entries, valid at 0 through 114. It matches ATTRS_A only at position 0.
   * From position 1 on, the layouts differ: 16842972 is at position 2 in ATTRS_A but at position 6
   * here, behind 16842965 through 16842969. An index counted against ATTRS_A cannot be reused on
   * this array.
   */
  public static final int[] ATTRS_B = new int[] {
    16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
    16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
    16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091,
    16844092, 2130968666, 2130968667, 2130968668, 2130968737, 2130968778, 2130968779, 2130968780,
    2130968781, 2130968782, 2130968852, 2130968855, 2130968856, 2130969033, 2130969034, 2130969035,
    2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043,
    2130969044, 2130969045, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969072,
    2130969166, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180,
    2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188,
    2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
    2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
    2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
    2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969221,
    2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229,
    2130969232, 2130969233, 2130969237
  };
  /**
   * This array has 108 entries, valid at 0 through 107. It starts like ATTRS_A but has no
   * 2130968856. As a result, 2130968942 sits at position 34 here and at 35 in ATTRS_A, and every
   * later shared id is offset as well. It also holds 2130969372, which ATTRS_A does not.
   */
  public static final int[] ATTRS_C = new int[] {
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
    16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
    16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
    16843702, 16843770, 16843840, 2130968630, 2130968631, 2130968666, 2130968667, 2130968668,
    2130968737, 2130968855, 2130968942, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037,
    2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045,
    2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969072, 2130969174, 2130969175,
    2130969176, 2130969180, 2130969184, 2130969185, 2130969186, 2130969189, 2130969190, 2130969191,
    2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
    2130969200, 2130969203, 2130969208, 2130969209, 2130969212, 2130969213, 2130969214, 2130969215,
    2130969216, 2130969217, 2130969218, 2130969219, 2130969221, 2130969222, 2130969223, 2130969224,
    2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969232, 2130969237, 2130969370,
    2130969371, 2130969372, 2130969418, 2130969426, 2130969431, 2130969459, 2130969460, 2130969461,
    2130969742, 2130969744, 2130969746, 2130969765
  };
  /**
   * This array has 122 entries, valid at 0 through 121. The extra ids 16843189 and 16843190 at
   * positions 13 and 14 push 16843551 from position 13, where ATTRS_A has it, to position 15 here.
   * RES_ID_LOWER_F0 = 122 and RES_ID_LOWER_G0 = 123 lie past the end of this array.
   */
  public static final int[] ATTRS_D = new int[] {
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
    16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
    16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968631, 2130968666,
    2130968667, 2130968668, 2130968737, 2130968851, 2130968855, 2130968856, 2130968918, 2130968942,
    2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040,
    2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969047, 2130969048, 2130969049,
    2130969050, 2130969051, 2130969072, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
    2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
    2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969193, 2130969194, 2130969195,
    2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
    2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211,
    2130969212, 2130969213, 2130969214, 2130969216, 2130969217, 2130969218, 2130969219, 2130969221,
    2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229,
    2130969232, 2130969237, 2130969370, 2130969371, 2130969418, 2130969426, 2130969431, 2130969461,
    2130969744, 2130969746
  };
  /**
   * This array has 11 entries, valid at 0 through 10, and none of its ids occurs in any other
   * array of the class. The ids skip a value between positions 6 and 7: 2130968902 is followed by
   * 2130968904. An entry's position is therefore its count from the start, not its distance from
   * the first id.
   */
  public static final int[] ATTRS_E = new int[] {
    2130968638, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968904,
    2130968905, 2130968906, 2130969333
  };
  /**
   * This array has 76 entries, valid at 0 through 75. Its last four ids, 2130969320 through
   * 2130969340, appear in no other array here. Constants of 76 or more, such as RES_ID_A = 88,
   * fall outside it.
   */
  public static final int[] ATTRS_F = new int[] {
    16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
    16843702, 2130968666, 2130968667, 2130968668, 2130968737, 2130968855, 2130968856, 2130969072,
    2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
    2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
    2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
    2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
    2130969206, 2130969207, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
    2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969221, 2130969222, 2130969223,
    2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969232, 2130969237,
    2130969320, 2130969325, 2130969335, 2130969340
  };
  /**
   * This array has 10 entries, valid at 0 through 9. It holds 2130969369, which ATTRS_A and
   * ATTRS_C lack, while 2130969371 sits at position 4 here against 112 in ATTRS_A.
   */
  public static final int[] ATTRS_G = new int[] {
    2130968630, 2130968631, 2130968942, 2130969369, 2130969371, 2130969418, 2130969459, 2130969460,
    2130969461, 2130969744
  };
  /**
   * This array has only two entries, so only 0 and 1 are valid positions; those are the values of,
   * for example, RES_ID_D3 and RES_ID_E3. Any larger constant indexes past the end.
   */
  public static final int[] ATTRS_H = new int[] {
    2130969390, 2130969393
  };
  /**
   * This array has five entries, valid at 0 through 4. Each id also appears in ATTRS_A and ATTRS_C
   * at other positions. 2130969765, for example, is last in each: position 4 here, 123 in ATTRS_A
   * and 107 in ATTRS_C.
   */
  public static final int[] ATTRS_I = new int[] {
    16842972, 16843551, 2130969208, 2130969370, 2130969765
  };
  /**
   * This array has two entries, valid at 0 and 1. 2130968857 is at position 1 here but at position
   * 0 in ATTRS_L. An index counted for one of the two therefore selects a different id in the
   * other.
   */
  public static final int[] ATTRS_J = new int[] {
    16842960, 2130968857
  };
  /**
   * This array has 12 entries, valid at 0 through 11, and all of them also appear in ATTRS_A. The
   * run 16843552 through 16843560 sits at positions 0 to 8 here but at 14 to 22 in ATTRS_A, so the
   * two arrays need separate indices.
   */
  public static final int[] ATTRS_K = new int[] {
    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
    16843560, 16843770, 16843840, 2130969742
  };
  /**
   * This array has five entries, valid at 0 through 4. Its first id, 2130968857, is shared with
   * ATTRS_J. The other four ids, 2130969475 through 2130969478, are consecutive and occupy
   * positions 1 to 4.
   */
  public static final int[] ATTRS_L = new int[] {
    2130968857, 2130969475, 2130969476, 2130969477, 2130969478
  };
}
