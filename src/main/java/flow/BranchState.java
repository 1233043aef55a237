package flow;

/** A counter that OpeningTriggerHandler steps while it decides a reader's opening action. */
public final class BranchState {
    public static int counter;

    private BranchState() {
    }
}
