/*
 * Keeps a queue of per-order auto-confirm tasks and runs them one at a time. addTask wraps an
 * order in an AutoConfirmTask with a completion callback and appends it unless an equal task is
 * already queued; startTask starts the head of the queue only when no queued task is running. When
 * a task finishes, its callback removes it, records the outcome with OrderStatisticManager and
 * plays a sound, then starts the next head or, once the queue is empty, hands control back to
 * AutoConfirmManager.startConfirm. Registered listeners hear only about failures and receive the
 * failure flag as the message. Every method first asks PatchProxy.isSupport and, when that returns
 * true, returns PatchProxy.accessDispatch's result instead of running its own body.
 */
package com.baidu.lbs.manager;

import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.services.alarm.SoundManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 自动确认任务管理器.
 * 
 */
public class AutoConfirmTaskManager {
	public static ChangeQuickRedirect changeQuickRedirect;
    private static String TAG = AutoConfirmTaskManager.class.getSimpleName();
    private static AutoConfirmTaskManager mInstance;
	/**
	 * Queue of tasks in arrival order. Index 0 is the one startTask starts, and each task is
	 * removed by its own callback when it ends, so the next task moves up to index 0.
	 */
	List<AutoConfirmTask> mTasks = new ArrayList<AutoConfirmTask>();
	private List<AutoConfirmTaskListener> mListeners = new ArrayList<AutoConfirmTaskListener>();
	
	/**
	 * onExecFail receives the task's failure flag ("1" to "4" as checked in addTask), not a
	 * readable message.
	 */
	public interface AutoConfirmTaskListener {
		public void onExecFail(String msg);
	}

	/**
	 * Created lazily on first call, with no locking.
	 */
	public static AutoConfirmTaskManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5181, new Class[0], AutoConfirmTaskManager.class)) {
            return (AutoConfirmTaskManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5181, new Class[0], AutoConfirmTaskManager.class);
        } else if (mInstance == null) {
            mInstance = new AutoConfirmTaskManager();
        }
		return mInstance;
	}

	public void addListener(AutoConfirmTaskListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5182, new Class[]{AutoConfirmTaskListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 5182, new Class[]{AutoConfirmTaskListener.class}, Void.TYPE);
        } else if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
	}

	public void removeListener(AutoConfirmTaskListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5183, new Class[]{AutoConfirmTaskListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 5183, new Class[]{AutoConfirmTaskListener.class}, Void.TYPE);
        } else if (listener != null) {
            mListeners.remove(listener);
        }

	}

    /**
     * Walks the list by index and skips null entries.
     */
    final void notifyExecFail(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 5189, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 5189, new Class[]{String.class}, Void.TYPE);
        } else {
            for (int i = 0; i < mListeners.size(); i++) {
                AutoConfirmTaskListener listener = mListeners.get(i);
                if (listener != null) {
                    listener.onExecFail(msg);
                }
            }
        }
    }

	/**
	 * 确认任务加入到队列中
	 */
	public void addTask(OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 5184, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 5184, new Class[]{OrderInfo.class}, Void.TYPE);
        } else if (orderInfo != null && orderInfo.order_basic != null) {
            AutoConfirmTask task = new AutoConfirmTask(orderInfo, new AutoConfirmTask.AutoConfirmTaskListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onExecSuccess(AutoConfirmTask task) {
                    if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, 5179, new Class[]{AutoConfirmTask.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, 5179, new Class[]{AutoConfirmTask.class}, Void.TYPE);
                        return;
                    }
                    // The finished task is removed before hasNext is checked, so it is not counted
                    // as remaining.
                    mTasks.remove(task);
                    OrderStatisticManager.getInstance().deleteSuccessData(task.getOrderInfo());
                    SoundManager.getInstance().playConfirmSuccessPrintSuccessRing();
                    // With the queue empty, control goes back to AutoConfirmManager; otherwise the
                    // next queued task is started at once.
                    if (!hasNext()) {
                        AutoConfirmManager.getInstance().startConfirm("");
                    } else {
                        startTask("");
                    }
                }

                @Override
                public void onExecFail(AutoConfirmTask task, OrderInfo orderInfo, String flag) {
                    if (PatchProxy.isSupport(new Object[]{task, orderInfo, flag}, this, changeQuickRedirect, false, 5180, new Class[]{AutoConfirmTask.class, OrderInfo.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{task, orderInfo, flag}, this, changeQuickRedirect, false, 5180, new Class[]{AutoConfirmTask.class, OrderInfo.class, String.class}, Void.TYPE);
                        return;
                    }
                    // Removed first so the hasNext check and the startTask call below see only the
                    // remaining tasks.
                    mTasks.remove(task);
                    // The flag picks the sound and the statistic record: "1" to "3" play the fail
                    // ring with setConfirmStatusConfirmFailScreenOff, setConfirmFailPrintFail or
                    // setConfirmFailRequestFail, while "4" plays the success-but-print-fail ring
                    // with setConfirmSuccessPrintFail. Any other flag records nothing and plays no
                    // ring here.
                    if ("1".equals(flag)) {
                        SoundManager.getInstance().playConfirmFailRing();
                        OrderStatisticManager.getInstance().setConfirmStatusConfirmFailScreenOff(orderInfo);
                    } else if ("2".equals(flag)) {
                        SoundManager.getInstance().playConfirmFailRing();
                        OrderStatisticManager.getInstance().setConfirmFailPrintFail(orderInfo);
                    } else if ("3".equals(flag)) {
                        SoundManager.getInstance().playConfirmFailRing();
                        OrderStatisticManager.getInstance().setConfirmFailRequestFail(orderInfo);
                    } else if ("4".equals(flag)) {
                        SoundManager.getInstance().playConfirmSuccessPrintFailRing();
                        OrderStatisticManager.getInstance().setConfirmSuccessPrintFail(orderInfo);
                    }
                    OrderStatusManager.getInstance().processUndealOrderSound();
                    if (!hasNext()) {
                        AutoConfirmManager.getInstance().startConfirm("");
                    }
                    // Listeners get the flag itself. startTask is then called in every case; if
                    // the queue is empty it does nothing.
                    notifyExecFail(flag);
                    startTask("");
                }
            });
            // Duplicates are found with AutoConfirmTask.equals. When one matches, the new task
            // object is discarded and the queued one stays.
            if (!isAlreadyInTasks(task)) {
                // 任务已出现过异常时，播放未处理订单提示音
                if (isAutoConfirmAlreadyError(task)) {
                    OrderStatusManager.getInstance().processUndealOrderSound();
                }
                // Adding a task does not start it; the caller has to call startTask.
                mTasks.add(task);
            }
        }
	}

	/**
	 * 当任务队列中有任务且没有任务在运行时，执行第一个任务
	 *
	 * @param source 调用来源
	 */
	public void startTask(String source) {
        if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, 5185, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, 5185, new Class[]{String.class}, Void.TYPE);
        } else {
            int size = mTasks.size();
            boolean isTaskRunning = isTaskRunning();

            // Only one task runs at a time. For example, with three queued tasks where the head is
            // still running, size is 3 and isTaskRunning is true, so nothing starts; once the
            // head's callback removes it, startTask starts the new head.
            if (size != 0 && !isTaskRunning) {
                mTasks.get(0).start(source);
            }
        }
	}

	/**
	 * 判断是否在现有的队列中
	 * @param task 要检查的任务
	 * @return 已在队列中则返回true
	 */
	private boolean isAlreadyInTasks(AutoConfirmTask task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, 5186, new Class[]{AutoConfirmTask.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, 5186, new Class[]{AutoConfirmTask.class}, Boolean.TYPE);
        } else if (task == null) {
            return false;
        }

		// Compares every queued task with equals and stops at the first match.
		for (int i=0; i<mTasks.size(); i++) {
			if (task.equals(mTasks.get(i))) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 判断任务队列中是否有正在运行的Task
	 * @return 有正在运行的Task则返回true
	 */
	public boolean isTaskRunning() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5187, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5187, new Class[0], Boolean.TYPE);
        }

		// Checks each queued task, not only the head.
		for (int i=0; i<mTasks.size(); i++) {
			if (mTasks.get(i).isRunning()) {
				return true;
			}
		}
		return false;
	}

	private boolean isAutoConfirmAlreadyError(AutoConfirmTask task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, 5188, new Class[]{AutoConfirmTask.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, 5188, new Class[]{AutoConfirmTask.class}, Boolean.TYPE);
        } else if (task == null) {
            return false;
        }
        OrderInfo orderInfo = task.getOrderInfo();
        // The error lookup is keyed by the task's OrderInfo.
        return OrderStatisticManager.getInstance().isAutoConfirmAlreadyError(orderInfo);
	}

	/**
	 * 如果任务中还有下一个任务，则返回true
	 * @return 队列不为空则返回true
	 */
    final boolean hasNext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5190, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5190, new Class[0], Boolean.TYPE);
        }
        // True when at least one task is queued, whether or not it is running.
        return !(mTasks.size() == 0);
    }
}
