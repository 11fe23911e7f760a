package com.dalraro.chuxing.passenger.Bean;

/**
 * Result of the OCR of an identity card. The keys of words_result are the card's Chinese labels.
 */
public class NameAuthenBean {

    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {

        private WordsBean 姓名;
        private WordsBean 公民身份号码;

        public WordsBean get姓名() {
            return 姓名;
        }

        public WordsBean get公民身份号码() {
            return 公民身份号码;
        }
    }

    public static class WordsBean {

        private String words;

        public String getWords() {
            return words;
        }
    }
}
