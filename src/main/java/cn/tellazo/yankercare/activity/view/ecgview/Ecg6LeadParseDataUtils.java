package cn.tellazo.yankercare.activity.view.ecgview;

/**
 * Decodes the 6-lead recorder's frames and derives the limb leads. A frame carries lead I and
 * lead II as ten 24-bit big-endian two's-complement samples each; III, aVR, aVL and aVF follow
 * from I and II (Einthoven's and Goldberger's relations).
 */
public class Ecg6LeadParseDataUtils {

    /**
     * 帧长：头至命令3字节（命令在下标2），I、II导联各30字节，心率2字节，体温、电量各1字节
     */
    private static final int FRAME_LENGTH = 67;

    /**
     * The frame must hold every field the measuring screen reads, up to the battery byte at 66.
     */
    public static boolean validateBluetoothData(byte[] data) {
        return data != null && data.length >= FRAME_LENGTH;
    }

    public static int[] parseECGData1Lead(byte[] ecgData1) {
        return parseLead(ecgData1);
    }

    public static int[] parseECGData2Lead(byte[] ecgData2) {
        return parseLead(ecgData2);
    }

    /**
     * III = II - I
     */
    public static int[] calculateECGData3Lead(int[] lead1, int[] lead2) {
        int[] lead3 = new int[Math.min(lead1.length, lead2.length)];
        for (int i = 0; i < lead3.length; i++) {
            lead3[i] = lead2[i] - lead1[i];
        }
        return lead3;
    }

    /**
     * aVR = -(I + II) / 2
     */
    public static int[] calculateECGDataAvRLead(int[] lead1, int[] lead2) {
        int[] avR = new int[Math.min(lead1.length, lead2.length)];
        for (int i = 0; i < avR.length; i++) {
            avR[i] = -(lead1[i] + lead2[i]) / 2;
        }
        return avR;
    }

    /**
     * aVL = I - II / 2
     */
    public static int[] calculateECGDataAvLLead(int[] lead1, int[] lead2) {
        int[] avL = new int[Math.min(lead1.length, lead2.length)];
        for (int i = 0; i < avL.length; i++) {
            avL[i] = lead1[i] - lead2[i] / 2;
        }
        return avL;
    }

    /**
     * aVF = II - I / 2
     */
    public static int[] calculateECGDataAvFLead(int[] lead1, int[] lead2) {
        int[] avF = new int[Math.min(lead1.length, lead2.length)];
        for (int i = 0; i < avF.length; i++) {
            avF[i] = lead2[i] - lead1[i] / 2;
        }
        return avF;
    }

    /**
     * Each sample is 3 bytes, sign-extended from 24 bits, scaled by 0.024 and inverted, the same
     * decoding the 6-lead report uses for its saved lead files.
     */
    private static int[] parseLead(byte[] ecgData) {
        int[] lead = new int[ecgData.length / 3];
        for (int i = 0; i < lead.length; i++) {
            int sample = ((ecgData[i * 3] & 0xFF) << 16)
                    | ((ecgData[i * 3 + 1] & 0xFF) << 8)
                    | (ecgData[i * 3 + 2] & 0xFF);
            if ((sample & 0x800000) != 0) {
                sample |= 0xFF000000;
            }
            lead[i] = (int) (sample * 0.024) * -1;
        }
        return lead;
    }
}
