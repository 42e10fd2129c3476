/*
 * Holds one step's display state and callbacks for AnalysisAdapter; state starts at 0, which the
 * adapter shows as in progress, and the divider starts hidden.
 */
package app.notify.analysis.handlers;

/**
 * 分析步骤实体类
 */
public class AnalysisItem {
	public int state = 0;
	public String title;
	public String message;
	public boolean lineHidden = true;
	public Runnable itemAction;
	public Runnable primaryAction;
	public Runnable checkAction;

	public AnalysisItem(String title, String message,
	                    Runnable itemAction, Runnable primaryAction, Runnable checkAction) {
		this.title = title;
		this.message = message;
		this.itemAction = itemAction;
		this.primaryAction = primaryAction;
		this.checkAction = checkAction;
	}
}
