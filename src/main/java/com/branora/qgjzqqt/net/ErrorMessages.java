/*
 * Maps a negative status code to a fixed message string for dialogs. The codes come from parsing,
 * network and download steps; for example, -4 comes from Schedule.checkOverlap, and -650 and -651
 * come from DownloadThread. Each case gives a constant. Every code without a case, including zero,
 * positive values and gaps such as -5, gets the default message.
 */
package com.branora.qgjzqqt.net;

public final class ErrorMessages {

    /**
     * This is a lookup with no state, so any thread may call it. The result is never null, because
     * every branch assigns message.
     */
    public static String getErrorMessage(int errorCode) {
        String message;
        switch (errorCode) {
            // -1 is what SilentScheduleManager.parseSchedule returns for an empty payload. -4 is
            // the overlap result that Schedule.checkOverlap gives and
            // SilentScheduleManager.uploadSchedule passes back.
            case -8:
                message = "\u89e3\u7ed1\u5931\u8d25\uff01";
                break;
            case -7:
                message = "\u5f88\u62b1\u6b49\uff0c\u4eb2\u60c5\u901a\u5bb6\u957f\u53f7\u7801\u4ec5\u9650\u793a\u4f8b\u8fd0\u8425\u5546\u5b9e\u540d\u5236\u7528\u6237\uff0c\u8be6\u8be210000000";
                break;
            case -6:
                message = "\u65f6\u95f4\u70b9\u91cd\u590d\u4e86";
                break;
            case -4:
                message = "\u65f6\u95f4\u6bb5\u4e0d\u80fd\u6709\u4ea4\u96c6";
                break;
            case -3:
                message = "\u5df2\u6709\u8be5\u6761\u8bb0\u5f55";
                break;
            case -2:
                message = "\u6570\u636e\u4e0d\u5408\u6cd5";
                break;
            case -1:
                message = "\u65e0\u76f8\u5173\u6570\u636e";
                break;
            // The order of the cases does not matter, because a switch matches the exact value. A
            // new code needs one case with a distinct constant placed anywhere, and a duplicate
            // constant would not compile.
            case -404:
                message = "\u81ea\u52a8\u83b7\u53d6\u53f7\u7801\u5931\u8d25,\u8bf7\u624b\u52a8\u8f93\u5165\u4e3b\u5361\u53f7\u7801\uff01";
                break;
            case -403:
                message = "\u83b7\u53d6\u7528\u6237\u6570\u636e\u5931\u8d25";
                break;
            case -402:
                message = "\u4e0d\u652f\u6301\u670d\u52a1\u5668\u5b57\u7b26\u7f16\u7801";
                break;
            case -401:
                message = "\u65e0\u6cd5\u8fde\u63a5\u670d\u52a1\u5668";
                break;
            case -400:
                message = "\u670d\u52a1\u5668\u8fde\u63a5\u8d85\u65f6";
                break;
            case -692:
                message = "\u4f60\u6240\u8f93\u5165\u7684\u5185\u5bb9\u5305\u542b\u975e\u6cd5\u4fe1\u606f\uff0c\u8bf7\u6838\u5bf9\u786e\u8ba4\u540e\u518d\u63d0\u4ea4\uff01";
                break;
            case -691:
                message = "\u7528\u6237\u540d\u6216\u5bc6\u7801\u9519\u8bef\uff01";
                break;
            case -690:
                message = "\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\uff01";
                break;
            case -689:
                message = "\u4e3b\u5361\u53f7\u4e0d\u80fd\u4e3a\u7a7a";
                break;
            case -688:
                message = "\u4e3b\u5361\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e";
                break;
            case -687:
                message = "\u8ba4\u8bc1\u53f7\u7801\u4e0d\u5b58\u5728";
                break;
            case -686:
                message = "\u670d\u52a1\u5bc6\u7801\u9519\u8bef\uff0c\u5e76\u4e14\u5df2\u7ecf\u8fbe\u5230\u9650\u5b9a\u6b21\u6570\uff0c\u8bf7\u660e\u5929\u767b\u9646";
                break;
            case -685:
                message = "\u670d\u52a1\u5bc6\u7801\u9519\u8bef";
                break;
            case -684:
                message = "\u8ba4\u8bc1\u5bc6\u7801\u5931\u8d25";
                break;
            case -683:
                message = "\u5c1a\u672a\u8bbe\u7f6e\u4fe1\u606f\u5c4f\u853d\u529f\u80fd";
                break;
            case -682:
                message = "\u5bc6\u7801\u53ea\u80fd\u4e3a6\u4f4d\u6570\u5b57";
                break;
            case -681:
                message = "\u4e24\u6b21\u8f93\u5165\u5bc6\u7801\u4e0d\u540c";
                break;
            case -680:
                message = "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a";
                break;
            case -672:
                message = "\u65e7\u5bc6\u7801\u4e0d\u6b63\u786e";
                break;
            case -671:
                message = "\u8bbe\u7f6e\u5bc6\u7801\u5931\u8d25";
                break;
            // DownloadThread sends -651 when the downloaded package fails its signer check and
            // -650 when the download throws. DownloadErrorHandler shows the matching text.
            case -651:
                message = "\u5b89\u88c5\u5347\u7ea7\u6587\u4ef6\u5931\u8d25";
                break;
            case -650:
                message = "\u4e0b\u8f7d\u5347\u7ea7\u6587\u4ef6\u5931\u8d25";
                break;
            case -614:
                message = "\u65e0\u6cd5\u83b7\u5f97\u5b50\u5361\u4fe1\u606f";
                break;
            case -612:
                message = "\u9a8c\u8bc1\u7801\u9519\u8bef";
                break;
            case -611:
                message = "\u7528\u6237\u540d\u5bc6\u7801\u4e0d\u5339\u914d";
                break;
            case -603:
                message = "\u513f\u7ae5\u624b\u673a\u672a\u540c\u6b65\uff0c\u65e0\u6cd5\u8fdb\u884c\u8bbe\u7f6e";
                break;
            case -601:
                message = "\u670d\u52a1\u5668\u7aef\u8bbe\u7f6e\u5931\u8d25";
                break;
            // getErrorMessage(-5) and getErrorMessage(0), for example, both land here. So does any
            // code added elsewhere without a matching case here.
            default:
                message = "\u672a\u77e5\u9519\u8bef";
                break;
        }
        return message;
    }
}
