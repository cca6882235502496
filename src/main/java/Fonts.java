/**
 * Holds eleven font keys, one per MS Sans Serif size from 8 to 26. Init registers each with the
 * module it is given, pairing the key with the face name and the point size. The number in each
 * key matches its loaded size: MSSansSerif12 is loaded at 12.
 */
public class Fonts {

  static final String FONT_MSSANSSERIF_08 = "MSSansSerif8";
  static final String FONT_MSSANSSERIF_09 = "MSSansSerif9";
  static final String FONT_MSSANSSERIF_10 = "MSSansSerif10";
  static final String FONT_MSSANSSERIF_12 = "MSSansSerif12";
  static final String FONT_MSSANSSERIF_14 = "MSSansSerif14";
  static final String FONT_MSSANSSERIF_15 = "MSSansSerif15";
  static final String FONT_MSSANSSERIF_16 = "MSSansSerif16";
  static final String FONT_MSSANSSERIF_17 = "MSSansSerif17";
  static final String FONT_MSSANSSERIF_18 = "MSSansSerif18";
  static final String FONT_MSSANSSERIF_20 = "MSSansSerif20";
  static final String FONT_MSSANSSERIF_26 = "MSSansSerif26";

  /**
   * A new size needs both a constant above and a LoadFont line here. Without the LoadFont line,
   * the key is never loaded.
   */
  void Init(Module module) {
    module.LoadFont(FONT_MSSANSSERIF_08, "MS Sans Serif", 8);
    module.LoadFont(FONT_MSSANSSERIF_09, "MS Sans Serif", 9);
    module.LoadFont(FONT_MSSANSSERIF_10, "MS Sans Serif", 10);
    module.LoadFont(FONT_MSSANSSERIF_12, "MS Sans Serif", 12);
    module.LoadFont(FONT_MSSANSSERIF_14, "MS Sans Serif", 14);
    module.LoadFont(FONT_MSSANSSERIF_15, "MS Sans Serif", 15);
    module.LoadFont(FONT_MSSANSSERIF_16, "MS Sans Serif", 16);
    module.LoadFont(FONT_MSSANSSERIF_17, "MS Sans Serif", 17);
    module.LoadFont(FONT_MSSANSSERIF_18, "MS Sans Serif", 18);
    module.LoadFont(FONT_MSSANSSERIF_20, "MS Sans Serif", 20);
    module.LoadFont(FONT_MSSANSSERIF_26, "MS Sans Serif", 26);
  }
}
