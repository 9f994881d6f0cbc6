package ru.noties.jlatexmath.android;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int jlmv_alignHorizontal = 0x7f0400fb;
        public static final int jlmv_alignVertical = 0x7f0400fc;
        public static final int jlmv_background = 0x7f0400fd;
        public static final int jlmv_latex = 0x7f0400fe;
        public static final int jlmv_textColor = 0x7f0400ff;
        public static final int jlmv_textSize = 0x7f040100;

        private attr() {
        }
    }

    public static final class id {
        public static final int center = 0x7f09007b;
        public static final int end = 0x7f0900a8;
        public static final int start = 0x7f09019e;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] JLatexMathView = {
                attr.jlmv_alignHorizontal,
                attr.jlmv_alignVertical,
                attr.jlmv_background,
                attr.jlmv_latex,
                attr.jlmv_textColor,
                attr.jlmv_textSize
        };
        public static final int JLatexMathView_jlmv_alignHorizontal = 0;
        public static final int JLatexMathView_jlmv_alignVertical = 1;
        public static final int JLatexMathView_jlmv_background = 2;
        public static final int JLatexMathView_jlmv_latex = 3;
        public static final int JLatexMathView_jlmv_textColor = 4;
        public static final int JLatexMathView_jlmv_textSize = 5;

        private styleable() {
        }
    }
}
