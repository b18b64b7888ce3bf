package reader;

/**
 * The reader's AI card: hidden, showing the suggested questions, or showing an answer.
 */
public enum AiCardState {
    COLLAPSED,
    QUESTION_LIST,
    ANSWERED
}
