/*
 * Maps the OCR reply's words_result object to five WordsBean fields, and each of those to its
 * words text.
 */
package com.dalraro.chuxing.passenger.Bean;

/**
 * Baidu OCR result for a driving licence. The field names are the OCR reply's own keys.
 */
public class RivingLicenceDiscernBean {

    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {

        /**
         * The names must match the reply keys exactly; renaming a field breaks the match and
         * leaves it null. Any key the OCR leaves out is null too, so check before calling
         * getWords().
         */
        private WordsBean 准驾车型;
        private WordsBean 初次领证日期;
        private WordsBean 姓名;
        private WordsBean 至;
        private WordsBean 证号;

        public WordsBean get准驾车型() {
            return 准驾车型;
        }

        public WordsBean get初次领证日期() {
            return 初次领证日期;
        }

        public WordsBean get姓名() {
            return 姓名;
        }

        public WordsBean get至() {
            return 至;
        }

        public WordsBean get证号() {
            return 证号;
        }
    }

    public static class WordsBean {

        private String words;

        public String getWords() {
            return words;
        }
    }
}
