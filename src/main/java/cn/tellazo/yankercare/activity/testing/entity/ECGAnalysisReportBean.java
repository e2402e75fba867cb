/*
 * Holds one ECG analysis response as a tree of plain mutable objects: a status code and message at
 * the top, then a list of per-recording entries, each with an id, two paths, a completion time and
 * a nested diagnosis result. The diagnosis result splits its figures into separate holders for
 * base details, AF, heart rate, HRV, ventricular and supraventricular counts, plus four untyped
 * Object slots. Nothing here computes, validates or converts a value. Each getter returns exactly
 * what its setter last stored, so a reader must walk the tree from the top and handle null at
 * every object level.
 */
package cn.tellazo.yankercare.activity.testing.entity;

import java.util.List;

/**
 * Top-level container; code and msg are carried as given and nothing in this class interprets them
 * or ties them to whether data is filled.
 */
public class ECGAnalysisReportBean {

    /**
     * A primitive int, so it reads 0 when never set; a real zero code and a missing one look the
     * same to a caller.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called. A null list and an empty list both mean no entries, but only
     * the empty one is safe to iterate, so callers must check for null first.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored reference itself, not a copy, so adding to or removing from the returned
     * list changes this bean's entries.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference without copying; later changes to the caller's list are seen
     * here, and passing null clears the entries.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One analysed recording. Every String field and diagnosis_result start as null, so a partly
     * filled entry is normal and each field needs its own null check.
     */
    public static class DataBean {

        /**
         * The underscore spelling is repeated in the accessor names, for example getEcg_id and
         * setEcg_id, so code calling them depends on that exact spelling.
         */
        private String ecg_id;
        private DiagnosisResultBean diagnosis_result;
        /**
         * result_path and report_path are plain text; nothing here checks that they are non-empty
         * or resolves them to anything.
         */
        private String result_path;
        private String report_path;
        /**
         * Kept as raw text with no parsing or format check, so comparing or sorting by it needs
         * the caller to parse it first.
         */
        private String complete_time;

        public String getEcg_id() {
            return ecg_id;
        }

        public void setEcg_id(String ecg_id) {
            this.ecg_id = ecg_id;
        }

        public DiagnosisResultBean getDiagnosis_result() {
            return diagnosis_result;
        }

        public void setDiagnosis_result(DiagnosisResultBean diagnosis_result) {
            this.diagnosis_result = diagnosis_result;
        }

        public String getResult_path() {
            return result_path;
        }

        public void setResult_path(String result_path) {
            this.result_path = result_path;
        }

        public String getReport_path() {
            return report_path;
        }

        public void setReport_path(String report_path) {
            this.report_path = report_path;
        }

        public String getComplete_time() {
            return complete_time;
        }

        public void setComplete_time(String complete_time) {
            this.complete_time = complete_time;
        }

        /**
         * Diagnosis for one recording: six typed holders, each null until its setter runs, plus
         * four Object fields whose shape this class does not fix.
         */
        public static class DiagnosisResultBean {

            /**
             * Primitive int; reads 0 if never set.
             */
            private int version;
            private BaseInfoBean baseInfo;
            private AfInfoBean afInfo;
            private HrInfoBean hrInfo;
            private HrvInfoBean hrvInfo;
            private VentricularInfoBean ventricularInfo;
            private SupraventricularInfoBean supraventricularInfo;
            /**
             * stList, hrvList, imgList and imgSummary are typed Object, so whatever was assigned
             * comes back unchanged. A caller must test the runtime type with instanceof before
             * casting; a wrong cast throws ClassCastException in the caller, not here.
             */
            private Object stList;
            private Object hrvList;
            private Object imgList;
            private Object imgSummary;

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public BaseInfoBean getBaseInfo() {
                return baseInfo;
            }

            public void setBaseInfo(BaseInfoBean baseInfo) {
                this.baseInfo = baseInfo;
            }

            public AfInfoBean getAfInfo() {
                return afInfo;
            }

            public void setAfInfo(AfInfoBean afInfo) {
                this.afInfo = afInfo;
            }

            public HrInfoBean getHrInfo() {
                return hrInfo;
            }

            public void setHrInfo(HrInfoBean hrInfo) {
                this.hrInfo = hrInfo;
            }

            public HrvInfoBean getHrvInfo() {
                return hrvInfo;
            }

            public void setHrvInfo(HrvInfoBean hrvInfo) {
                this.hrvInfo = hrvInfo;
            }

            public VentricularInfoBean getVentricularInfo() {
                return ventricularInfo;
            }

            public void setVentricularInfo(VentricularInfoBean ventricularInfo) {
                this.ventricularInfo = ventricularInfo;
            }

            public SupraventricularInfoBean getSupraventricularInfo() {
                return supraventricularInfo;
            }

            public void setSupraventricularInfo(SupraventricularInfoBean supraventricularInfo) {
                this.supraventricularInfo = supraventricularInfo;
            }

            public Object getStList() {
                return stList;
            }

            public void setStList(Object stList) {
                this.stList = stList;
            }

            public Object getHrvList() {
                return hrvList;
            }

            public void setHrvList(Object hrvList) {
                this.hrvList = hrvList;
            }

            public Object getImgList() {
                return imgList;
            }

            public void setImgList(Object imgList) {
                this.imgList = imgList;
            }

            public Object getImgSummary() {
                return imgSummary;
            }

            public void setImgSummary(Object imgSummary) {
                this.imgSummary = imgSummary;
            }

            /**
             * Descriptive details of one test. Every field except analysisDuration is a String and
             * reads null when unset.
             */
            public static class BaseInfoBean {

                private String testId;
                private String sample;
                private String analysisTime;
                /**
                 * The only int in this holder, reading 0 when unset; no unit is attached to it in
                 * this class.
                 */
                private int analysisDuration;
                private String name;
                private String sex;
                /**
                 * Held as a String, not a number, so any arithmetic needs parsing first and must
                 * cope with null or non-numeric text.
                 */
                private String age;
                /**
                 * createTime, startTime and endTime are separate raw strings; nothing orders them
                 * or checks that startTime comes before endTime.
                 */
                private String createTime;
                private String startTime;
                private String endTime;

                public String getTestId() {
                    return testId;
                }

                public void setTestId(String testId) {
                    this.testId = testId;
                }

                public String getSample() {
                    return sample;
                }

                public void setSample(String sample) {
                    this.sample = sample;
                }

                public String getAnalysisTime() {
                    return analysisTime;
                }

                public void setAnalysisTime(String analysisTime) {
                    this.analysisTime = analysisTime;
                }

                public int getAnalysisDuration() {
                    return analysisDuration;
                }

                public void setAnalysisDuration(int analysisDuration) {
                    this.analysisDuration = analysisDuration;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getSex() {
                    return sex;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public String getAge() {
                    return age;
                }

                public void setAge(String age) {
                    this.age = age;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }
            }

            /**
             * Holds one int that reads 0 if unset, which looks the same as a real zero.
             */
            public static class AfInfoBean {

                /**
                 * An int cannot keep a fractional part, so only whole values can be held here.
                 */
                private int afBeatPercent;

                public int getAfBeatPercent() {
                    return afBeatPercent;
                }

                public void setAfBeatPercent(int afBeatPercent) {
                    this.afBeatPercent = afBeatPercent;
                }
            }

            /**
             * Heart-rate summary made of int counts and rates plus one String. Nothing enforces
             * minHeartRate <= averageHeartRate <= maxHeartRate, or that atrial, ventricular and
             * abnormal counts add up to beatCount, so a display should not rely on either.
             */
            public static class HrInfoBean {

                private int beatCount;
                private int maxHeartRate;
                private int minHeartRate;
                /**
                 * The only String in this holder, so a missing value is null rather than 0.
                 */
                private String longRRPeriodAt;
                private int atrialBeatCount;
                private int maxLongRRPeriod;
                private int averageHeartRate;
                private int abnormalBeatCount;
                private int longRRPeriodCount;
                /**
                 * The same count name also exists in VentricularInfoBean, and atrialBeatCount also
                 * exists in SupraventricularInfoBean; these are independent fields and nothing
                 * keeps the copies equal.
                 */
                private int ventricularBeatCount;
                private int asystoleRRPeriodCount;

                public int getBeatCount() {
                    return beatCount;
                }

                public void setBeatCount(int beatCount) {
                    this.beatCount = beatCount;
                }

                public int getMaxHeartRate() {
                    return maxHeartRate;
                }

                public void setMaxHeartRate(int maxHeartRate) {
                    this.maxHeartRate = maxHeartRate;
                }

                public int getMinHeartRate() {
                    return minHeartRate;
                }

                public void setMinHeartRate(int minHeartRate) {
                    this.minHeartRate = minHeartRate;
                }

                public String getLongRRPeriodAt() {
                    return longRRPeriodAt;
                }

                public void setLongRRPeriodAt(String longRRPeriodAt) {
                    this.longRRPeriodAt = longRRPeriodAt;
                }

                public int getAtrialBeatCount() {
                    return atrialBeatCount;
                }

                public void setAtrialBeatCount(int atrialBeatCount) {
                    this.atrialBeatCount = atrialBeatCount;
                }

                public int getMaxLongRRPeriod() {
                    return maxLongRRPeriod;
                }

                public void setMaxLongRRPeriod(int maxLongRRPeriod) {
                    this.maxLongRRPeriod = maxLongRRPeriod;
                }

                public int getAverageHeartRate() {
                    return averageHeartRate;
                }

                public void setAverageHeartRate(int averageHeartRate) {
                    this.averageHeartRate = averageHeartRate;
                }

                public int getAbnormalBeatCount() {
                    return abnormalBeatCount;
                }

                public void setAbnormalBeatCount(int abnormalBeatCount) {
                    this.abnormalBeatCount = abnormalBeatCount;
                }

                public int getLongRRPeriodCount() {
                    return longRRPeriodCount;
                }

                public void setLongRRPeriodCount(int longRRPeriodCount) {
                    this.longRRPeriodCount = longRRPeriodCount;
                }

                public int getVentricularBeatCount() {
                    return ventricularBeatCount;
                }

                public void setVentricularBeatCount(int ventricularBeatCount) {
                    this.ventricularBeatCount = ventricularBeatCount;
                }

                public int getAsystoleRRPeriodCount() {
                    return asystoleRRPeriodCount;
                }

                public void setAsystoleRRPeriodCount(int asystoleRRPeriodCount) {
                    this.asystoleRRPeriodCount = asystoleRRPeriodCount;
                }
            }

            /**
             * Mostly doubles that read 0.0 when unset; sdnnIndex alone is an Object and reads
             * null.
             */
            public static class HrvInfoBean {

                private double sdnn;
                /**
                 * Typed Object, unlike its neighbours, so a caller that needs a number must check
                 * for null and for the runtime type before converting it.
                 */
                private Object sdnnIndex;
                private double rmssd;
                private double pnn50;
                private double triangularIndex;
                /**
                 * hf, lf and vlf are independent doubles, and no ratio or total is derived from
                 * them here. For example, lf / hf with hf left at its default 0.0 gives Infinity,
                 * or NaN if lf is also 0.0, under Java double arithmetic rather than throwing, so
                 * guard the divisor.
                 */
                private double hf;
                private double lf;
                private double vlf;

                public double getSdnn() {
                    return sdnn;
                }

                public void setSdnn(double sdnn) {
                    this.sdnn = sdnn;
                }

                public Object getSdnnIndex() {
                    return sdnnIndex;
                }

                public void setSdnnIndex(Object sdnnIndex) {
                    this.sdnnIndex = sdnnIndex;
                }

                public double getRmssd() {
                    return rmssd;
                }

                public void setRmssd(double rmssd) {
                    this.rmssd = rmssd;
                }

                public double getPnn50() {
                    return pnn50;
                }

                public void setPnn50(double pnn50) {
                    this.pnn50 = pnn50;
                }

                public double getTriangularIndex() {
                    return triangularIndex;
                }

                public void setTriangularIndex(double triangularIndex) {
                    this.triangularIndex = triangularIndex;
                }

                public double getHf() {
                    return hf;
                }

                public void setHf(double hf) {
                    this.hf = hf;
                }

                public double getLf() {
                    return lf;
                }

                public void setLf(double lf) {
                    this.lf = lf;
                }

                public double getVlf() {
                    return vlf;
                }

                public void setVlf(double vlf) {
                    this.vlf = vlf;
                }
            }

            /**
             * Ventricular event counts: seven ints, one String occurrence time and two Object
             * fields.
             */
            public static class VentricularInfoBean {

                private int ventricularBeatCount;
                private int ventricularPermatureBeatCount;
                private int coupleVentricularPermatureCount;
                private int ventricularBigeminyCount;
                private int ventricularTrigeminyCount;
                private int ventricularTachycardiaCount;
                /**
                 * Held as an int with no unit attached; reads 0 both when unset and when the
                 * stored value is zero.
                 */
                private int longestVentricularTachycardiaDuration;
                /**
                 * Null when unset, so check it before formatting or display.
                 */
                private String longestVentricularTachycardiaOccurTime;
                /**
                 * longestVentricularTachycardiaCount and maxVentricularPermatureHeartRate are
                 * Object, unlike the int counts above, so callers must check type before treating
                 * them as numbers.
                 */
                private Object longestVentricularTachycardiaCount;
                private Object maxVentricularPermatureHeartRate;

                public int getVentricularBeatCount() {
                    return ventricularBeatCount;
                }

                public void setVentricularBeatCount(int ventricularBeatCount) {
                    this.ventricularBeatCount = ventricularBeatCount;
                }

                public int getVentricularPermatureBeatCount() {
                    return ventricularPermatureBeatCount;
                }

                public void setVentricularPermatureBeatCount(int ventricularPermatureBeatCount) {
                    this.ventricularPermatureBeatCount = ventricularPermatureBeatCount;
                }

                public int getCoupleVentricularPermatureCount() {
                    return coupleVentricularPermatureCount;
                }

                public void setCoupleVentricularPermatureCount(int coupleVentricularPermatureCount) {
                    this.coupleVentricularPermatureCount = coupleVentricularPermatureCount;
                }

                public int getVentricularBigeminyCount() {
                    return ventricularBigeminyCount;
                }

                public void setVentricularBigeminyCount(int ventricularBigeminyCount) {
                    this.ventricularBigeminyCount = ventricularBigeminyCount;
                }

                public int getVentricularTrigeminyCount() {
                    return ventricularTrigeminyCount;
                }

                public void setVentricularTrigeminyCount(int ventricularTrigeminyCount) {
                    this.ventricularTrigeminyCount = ventricularTrigeminyCount;
                }

                public int getVentricularTachycardiaCount() {
                    return ventricularTachycardiaCount;
                }

                public void setVentricularTachycardiaCount(int ventricularTachycardiaCount) {
                    this.ventricularTachycardiaCount = ventricularTachycardiaCount;
                }

                public int getLongestVentricularTachycardiaDuration() {
                    return longestVentricularTachycardiaDuration;
                }

                public void setLongestVentricularTachycardiaDuration(int longestVentricularTachycardiaDuration) {
                    this.longestVentricularTachycardiaDuration = longestVentricularTachycardiaDuration;
                }

                public String getLongestVentricularTachycardiaOccurTime() {
                    return longestVentricularTachycardiaOccurTime;
                }

                public void setLongestVentricularTachycardiaOccurTime(String longestVentricularTachycardiaOccurTime) {
                    this.longestVentricularTachycardiaOccurTime = longestVentricularTachycardiaOccurTime;
                }

                public Object getLongestVentricularTachycardiaCount() {
                    return longestVentricularTachycardiaCount;
                }

                public void setLongestVentricularTachycardiaCount(Object longestVentricularTachycardiaCount) {
                    this.longestVentricularTachycardiaCount = longestVentricularTachycardiaCount;
                }

                public Object getMaxVentricularPermatureHeartRate() {
                    return maxVentricularPermatureHeartRate;
                }

                public void setMaxVentricularPermatureHeartRate(Object maxVentricularPermatureHeartRate) {
                    this.maxVentricularPermatureHeartRate = maxVentricularPermatureHeartRate;
                }
            }

            /**
             * Matches VentricularInfoBean field for field with atrial names: seven ints, one
             * String and two Objects. The two classes share no base type, so a change to one
             * layout is not carried to the other.
             */
            public static class SupraventricularInfoBean {

                private int atrialBeatCount;
                private int atrialPermatureBeatCount;
                private int coupleAtrialPermatureCount;
                private int atrialBigeminyCount;
                private int atrialTrigeminyCount;
                private int atrialTachycardiaCount;
                /**
                 * An int with no unit attached; reads 0 when unset.
                 */
                private int longestAtrialTachycardiaDuration;
                private String longestAtrialTachycardiaOccurTime;
                /**
                 * longestAtrialTachycardiaCount and maxAtrialPermatureHeartRate are Object, so
                 * test their runtime type before using them as numbers.
                 */
                private Object longestAtrialTachycardiaCount;
                private Object maxAtrialPermatureHeartRate;

                public int getAtrialBeatCount() {
                    return atrialBeatCount;
                }

                public void setAtrialBeatCount(int atrialBeatCount) {
                    this.atrialBeatCount = atrialBeatCount;
                }

                public int getAtrialPermatureBeatCount() {
                    return atrialPermatureBeatCount;
                }

                public void setAtrialPermatureBeatCount(int atrialPermatureBeatCount) {
                    this.atrialPermatureBeatCount = atrialPermatureBeatCount;
                }

                public int getCoupleAtrialPermatureCount() {
                    return coupleAtrialPermatureCount;
                }

                public void setCoupleAtrialPermatureCount(int coupleAtrialPermatureCount) {
                    this.coupleAtrialPermatureCount = coupleAtrialPermatureCount;
                }

                public int getAtrialBigeminyCount() {
                    return atrialBigeminyCount;
                }

                public void setAtrialBigeminyCount(int atrialBigeminyCount) {
                    this.atrialBigeminyCount = atrialBigeminyCount;
                }

                public int getAtrialTrigeminyCount() {
                    return atrialTrigeminyCount;
                }

                public void setAtrialTrigeminyCount(int atrialTrigeminyCount) {
                    this.atrialTrigeminyCount = atrialTrigeminyCount;
                }

                public int getAtrialTachycardiaCount() {
                    return atrialTachycardiaCount;
                }

                public void setAtrialTachycardiaCount(int atrialTachycardiaCount) {
                    this.atrialTachycardiaCount = atrialTachycardiaCount;
                }

                public int getLongestAtrialTachycardiaDuration() {
                    return longestAtrialTachycardiaDuration;
                }

                public void setLongestAtrialTachycardiaDuration(int longestAtrialTachycardiaDuration) {
                    this.longestAtrialTachycardiaDuration = longestAtrialTachycardiaDuration;
                }

                public String getLongestAtrialTachycardiaOccurTime() {
                    return longestAtrialTachycardiaOccurTime;
                }

                public void setLongestAtrialTachycardiaOccurTime(String longestAtrialTachycardiaOccurTime) {
                    this.longestAtrialTachycardiaOccurTime = longestAtrialTachycardiaOccurTime;
                }

                public Object getLongestAtrialTachycardiaCount() {
                    return longestAtrialTachycardiaCount;
                }

                public void setLongestAtrialTachycardiaCount(Object longestAtrialTachycardiaCount) {
                    this.longestAtrialTachycardiaCount = longestAtrialTachycardiaCount;
                }

                public Object getMaxAtrialPermatureHeartRate() {
                    return maxAtrialPermatureHeartRate;
                }

                public void setMaxAtrialPermatureHeartRate(Object maxAtrialPermatureHeartRate) {
                    this.maxAtrialPermatureHeartRate = maxAtrialPermatureHeartRate;
                }
            }
        }
    }
}
