package yeqi.tools.yeqilib.utils;

import java.util.ArrayList;
import java.util.List;

public class MathUtil {
    /**
     * 给整数的每个字符前面添加符号
     * @param number 被拆分的数字
     * @param sign 编辑符号
     * @return 处理后的字符串
     */
    public static String addSignToInt(int number, String sign) {
        // The sign of a negative number counts as a character too, e.g. addSignToInt(-12, "+")
        // gives "+-+1+2". An empty sign returns the plain digits.
        String string = number + "";
        String returnString = "";
        for (char c : string.toCharArray()) {
            returnString = returnString + sign + c;
        }
        return returnString;
    }

    /**
     * 获取整数的某位数
     * @param index 索引
     * @param number 源数字
     * @return 如果失败返回-1
     */
    public static int getIntDigit(int index,int number) {
        // digit ：位数
        // 如果越界了
        if(index < 0 | index >= getIntLen(number)){
            return -1;
        }
        // Index 0 is the ones digit, e.g. getIntDigit(1, 345) is 4. Java's % keeps the sign, so
        // getIntDigit(0, -37) is -7.
        return (number / ((int) Math.pow(10,index)) ) % 10;
    }

    /**
     * 获取整数的位数
     * @param number 整数
     * @return 位数
     */
    public static int getIntLen(int number) {
        // The loop below would return 0 for zero, so zero is counted as one digit.
        if(number == 0) {
            return 1;
        }
        int sum=0;
        // The minus sign is not counted, e.g. -120 has length 3.
        while(number!=0){
            //每除以10就代表去除一位数，相应的位数就加1
            sum++;
            number /= 10;
        }
        return sum;
    }

    /**
     * 计算所填的整数向目标整数变化一步后的值
     * @param start 要计算的整数
     * @param end 向该整数靠近
     * @param step 变化数值
     * @return 变化后的整数
     */
    public static int IntgoInt(int start,int end,int step){
        // The result is not clamped to end, e.g. IntgoInt(3, 5, 4) is 7. A negative step moves
        // away from end.
        if(start > end) {
            return start - step;
        }else if(start == end) {
            return start;
        }else{
            return start + step;
        }
    }

    /**
     * 判断所想计算的整数是否处于该计算的范围（开区间）
     * @param start 初整数
     * @param end 末整数
     * @param now 要计算的整数
     * @return 计算结果（开区间）
     */
    public static boolean isGo(int start, int end, int now){
        // Both ends are excluded, so equal start and end always give false.
        if(end > start){
            if((now > start) & (now < end)){
                return true;
            }
        }else if(end < start){
            if((now > end) & (now < start)){
                return true;
            }
        }
        return false;
    }

    /**
     * 闭区间整数列表，并转化为String（初1,末5生成1,2,3,4,5）
     * @param start 初整数
     * @param end 末整数
     * @return 处理后的List&lt;String&gt;
     */
    public static List<String> intGoIntToStringList(int start,int end){
        List<String> returnList = new ArrayList<>();
        // When start is greater than end the list counts down, e.g. (5, 3) gives "5", "4", "3".
        // Equal ends give a single element.
        if(start > end){
            for(int i = start;i >= end;i--){
                returnList.add(i + "");
            }
        }else if(start < end){
            for(int i = start;i <= end;i++){
                returnList.add(i + "");
            }
        }else{
            returnList.add(start + "");
        }
        return returnList;
    }

    /**
     * 闭区间整数列表（初1,末5生成1,2,3,4,5）
     * @param start 初整数
     * @param end 末整数
     * @return 处理后的List&lt;Integer&gt;
     */
    public static List<Integer> intGoIntToList(int start,int end){
        List<Integer> returnInt = new ArrayList<>();
        if(start > end){
            for(int i = start;i >= end;i--){
                returnInt.add(i);
            }
        }else if(start < end){
            for(int i = start;i <= end;i++){
                returnInt.add(i);
            }
        }else{
            returnInt.add(start);
        }
        return returnInt;
    }
}
