/*
 * Background loop that runs once a second while runWhileTread is true. Each tick advances a static
 * hours:minutes:seconds clock and adds a per-second count for the current level (operDangWeiCount
 * 1 to 5) to operCountSum. Both are then posted as strings in a Timer object to
 * DDWZMainCureFragment.handler with what=100. Other code controls the loop only through the static
 * flags: clearing runWhileTread pauses it, and setting closeWhileTread while it is paused ends the
 * thread.
 */
package com.allavio.smartlife.thread;

import android.os.Message;
import android.os.SystemClock;

import com.allavio.smartlife.activities.DDWZMainActivity;
import com.allavio.smartlife.bean.Timer;
import com.allavio.smartlife.fragment.DDWZMainCureFragment;

/**计时器线程**/
public class TimerThread extends Thread {
	
	public static int countSecond;				//秒
	public static int countMinute;				//分
	public static int countHour;				//小时

	public static int operDangWeiCount;			//操作挡位
	public static int operCountSum;				//操作次数
	
	public static boolean runWhileTread = true;		//运行线程
	public static boolean closeWhileTread = false;	//销毁线程
	
	@Override
	public synchronized void run() {
		while (true) {
			SystemClock.sleep(1000);
			if(runWhileTread){
				System.out.println("执行");
				
				countSecond++;
				// Rollover example: at 0:59:59 the next tick makes seconds 60. Seconds then reset
				// to 0 and minutes reach 60, which resets minutes to 0 and adds one hour.
				if(countSecond % 60 == 0){
					countMinute++;
					countSecond = 0;
					if(countMinute % 60 == 0){
						countHour++;
						countMinute = 0;
					}
				}
				
				//处理次数
				if(operDangWeiCount != 0){
					// Level 0 or any value above 5 adds nothing.
					switch (operDangWeiCount) {
					case 1:
						operCountSum += DDWZMainActivity.oneDangCountData;
						break;
					case 2:
						operCountSum += DDWZMainActivity.twoDangCountData;
						break;
					case 3:
						operCountSum += DDWZMainActivity.threeDangCountData;
						break;
					case 4:
						operCountSum += DDWZMainActivity.fourDangCountData;
						break;
					case 5:
						operCountSum += DDWZMainActivity.fiveDangCountData;
						break;

					default:
						break;
					}
				}
				
				String secondStr = countSecond+"";		//秒转为字符串
				// Pads to two digits, so 7 becomes "07"; hours above 99 are shown in full.
				if(countSecond < 10){
					secondStr = "0"+countSecond;
				}
				
				String minuteStr = countMinute+"";		//分转为字符串
				if(countMinute < 10){
					minuteStr = "0"+countMinute;
				}
				
				String hourStr = countHour+"";			//小时转为字符串
				if(countHour < 10){
					hourStr = "0"+countHour;
				}
				
				/*****将次数转为string*****/
				String operCountSumStr = operCountSum+"";
				
				Message msg = new Message();
				Timer timer = new Timer(secondStr, minuteStr, hourStr, operCountSumStr);
				msg.obj = timer;
				msg.what = 100;
				
				DDWZMainCureFragment.handler.sendMessage(msg);		//通过handler更改计时器的值
			}else if(closeWhileTread){
				System.out.println("关闭线程");
				return;
			}else{
				System.out.println("我在休息");
			}
		}
	}
}
