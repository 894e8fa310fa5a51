/*
 * Decides the computer player's move in a dice bidding game. start copies the shared game state
 * from NewGame1 into static fields, then goTime chooses among opening or raising a bid, calling
 * the last bid a lie, or calling it spot on, and stores that choice in finalCall (1 bet, 2 lie, 3
 * spot on). A bet runs makeBet, which leaves the face in new_qual and the count in new_quant for
 * the caller to read. Choices weigh a percentage from Factorial, the previous player's recorded
 * truths and lies, and a roll of the shared Random. Every hand list ends with a player marker, so
 * each dice loop stops one element short.
 */
package com.renvitor.liarsdicelocal;

import java.util.ArrayList;
import java.util.Random;

public class ComputerThinking {
    /**
     * Count and face of the bid currently on the table; both are 0 before the first bid of a
     * round.
     */
    static int old_quant;
    static int old_qual;
    /**
     * Index of the computer's own hand in hands.
     */
    static int c_player;
    /**
     * Seat before c_player, set in chance_toB_True and wrapping from 0 to the last seat.
     */
    static int last_player;
    static boolean may_b_true = true;
    /**
     * Result of the last decision: 0 after a reset, 1 bet, 2 lie, 3 spot on.
     */
    public static int finalCall = 0;
    /**
     * Total dice across all hands, player markers excluded, counted again by each goTime call.
     */
    static int num_dice;
    static Random ran = new Random();
    /**
     * Output of makeBet: new_quant is the count and new_qual the face of the computer's bid.
     */
    static int new_quant;
    static int new_qual;
    /**
     * After getInfo this refers to the same list object as NewGame1.hands1, not a copy.
     */
    static ArrayList<ArrayList<Integer>> hands = new ArrayList<ArrayList<Integer>>();
    /**
     * Per player history of booleans; chance_toB_True counts true entries as truths and false
     * entries as lies.
     */
    static ArrayList<ArrayList<Boolean>> truths_lies = new ArrayList<ArrayList<Boolean>>();
    static boolean first_bet;

    public static void start() {
        // getInfo has to run first, because goTime and everything it calls read only the copied
        // static fields.
        getInfo();
        finalCall = 0;
        goTime();
    }

    /**
     * Only code 1 runs makeBet, so for a lie or spot on call, new_qual and new_quant keep their
     * values from the last bet.
     */
    public static void finalCallRecord(int call) {
        finalCall = call;
        if (finalCall == 1) {
            makeBet();
        }
    }

    public static void getInfo() {
        //copies all previous critical information
        old_quant = NewGame1.old_quant;
        // The ints are copied by value and go stale until the next getInfo, while hands and
        // truths_lies share the lists NewGame1 holds.
        old_qual = NewGame1.old_qual;
        c_player = NewGame1.current_player;
        hands = NewGame1.hands1;
        truths_lies = NewGame1.truths_lies1;
        first_bet = NewGame1.first_bet;
    }

    public static int goTime() {
        // Example: hands [3,5,2,0] and [1,1,1] hold 3 + 2 = 5 dice, because each trailing marker
        // is skipped.
        num_dice = 0;
        for (int i = 0; i < hands.size(); i++) {
            for (int j = 0; j < hands.get(i).size() - 1; j++) {
                //-1 on the end because the last spot in hand is for player #
                num_dice++;
            }
        }
        if ((old_qual == 0) && (old_quant == 0) && (first_bet)) {
            finalCallRecord(1);//takes its own turn
        } else if (isSpotOn()) {
            finalCallRecord(3);//Spot On!
        } else if ((old_qual == 6) && (old_quant == num_dice)) {
            finalCallRecord(2);//old quality is already at 6 and old quantity covers all dice: no higher bet, so Lies
        } else {//Time for some thinking!!!

            // true keeps play going with a higher bid, false calls the previous bid a lie.
            may_b_true = chance_toB_True();

            if (may_b_true) {
                finalCallRecord(1);
            } else if (! may_b_true) {
                finalCallRecord(2);
            }
        }
        // The return value is always 0; the decision is carried in finalCall.
        return 0;
    }

    public static boolean isSpotOn() {
        boolean is_on =  false;
        // dice_left ends as the dice the computer cannot see, and qual_left as how many more of
        // old_qual those dice must show. Example: 10 dice in play and a bid of four 3s, with the
        // computer holding four dice including two 3s, gives dice_left 6 and qual_left 2.
        int dice_left = num_dice;//Look at ALL dice!
        int qual_left = old_quant;
        for (int i = 0; i < hands.get(c_player).size() - 1; i++) {
            if (hands.get(c_player).get(i) == old_qual) {
                qual_left--;
            }
            dice_left--;//own dice are known, so leave them out
        }
        // A negative qual_left means the computer alone already exceeds the bid, and a qual_left
        // above dice_left cannot be reached; either way the bid is not exact.
        if (qual_left < 0) {
            is_on = false;
        } else if (qual_left > dice_left) {
            is_on = false;
        } else {
            double satistic_chance;
            if (qual_left == 0) {
                //All the ways to NOT get old_qual number
                satistic_chance = Math.pow((double) 5/6, dice_left) * 100;//5/6 chance to miss the value; That is to the dice left power
            } else {//qual_left != 0...
                Factorial factorial = new Factorial();
                satistic_chance = factorial.returnProbablity(dice_left, qual_left);
            }
            // A percentage above 100 from returnProbablity is rejected outright instead of going
            // to the random test.
            if (satistic_chance > 100) {//not sure... bugs show
                is_on = false;
            } else {
                double randomess = (ran.nextDouble() * 100);//all computers are never 100%
                // The extra 10 points widen the chance. A 33.5 passes for rolls up to 43.5, so
                // about 43.5% of the time, and any chance of 90 or more always passes because the
                // roll stays below 100.
                if (randomess <= (satistic_chance + 10.0)) {//random always favors "yes it is on"
                    is_on = true;
                }
            }
        }
        return is_on;
    }//end spot on

    public static boolean chance_toB_True() {
        // Same unseen dice and still needed counts as in isSpotOn, computed again here.
        int dice_left = num_dice;//Look at ALL dice!
        int qual_left = old_quant;
        for (int i = 0; i < hands.get(c_player).size() - 1; i++) {
            if (hands.get(c_player).get(i) == old_qual) {
                qual_left--;
            }
            dice_left--;//own dice are known, so leave them out
        }
        double satistic_chance = 0.0;
        // Only the middle case reaches the weighting below; the other two return straight away.
        if ((qual_left > 0) && (qual_left <= dice_left)) {
            Factorial factorial = new Factorial();
            satistic_chance = factorial.returnProbablity(dice_left, qual_left);
            //Calculates factorial
        } else if (qual_left <= 0) {
            return true;//because it is already its score
        } else if (qual_left > dice_left) {
            return false;//do NOT call. Then there is no chance that it was right
        }
        double telling_t = 0.0;
        double telling_l = 0.0;
        last_player = c_player -1;
        if (last_player < 0) {
            last_player = hands.size() - 1;
        }
        int truths = 0;
        int lies = 0;
        for (int i = 0; i < truths_lies.get(last_player).size();i++) {
            if (truths_lies.get(last_player).get(i)) {
                truths++;
            } else {
                lies++;
            }
        }
        int to_divide = truths + lies;
        // With no history, both percentages stay 0, so telling adds nothing; otherwise telling
        // runs from -100 (all lies) to 100 (all truths).
        if (to_divide> 0) {
            telling_t = ((double) truths / to_divide) * 100.0;
            telling_l = ((double) lies / to_divide) * 100.0;
        }
        double telling = telling_t - telling_l;
        double to_multiply;
        // The size counts the trailing marker, so case 1 is a hand with no dice, case 4 is three
        // dice, and default covers four or more dice.
        switch (hands.get(last_player).size()) {
            case 1:
                to_multiply = 40.0;
                break;
            case 2:
                to_multiply = 60.0;
                break;
            case 3:
                to_multiply = 70.0;
                break;
            case 4:
                to_multiply = 85.0;
                break;
            default:
                to_multiply = 100.0;
                break;
        }
        // Example: a chance of 30, a history of 3 truths and 1 lie (telling 75 - 25 = 50) and a
        // size of 4 (85) give (5 + 30 + 50 + 85) / 3 = 56.7, so the method returns true about 57%
        // of the time. A to_give of 0 or less, such as (5 + 0 - 100 + 40) / 3, always returns
        // false.
        double to_give = (5.0 + satistic_chance + telling + to_multiply) / 3.0;
        double randomess = ran.nextDouble() * 100;//all computers are never 100% and will make mistakes
        if ((randomess <= to_give) && (to_give > 0.0)) {
            return true;
        } else {
            return false;
        }
    }

    public static void makeBet() {
        // only sets new_qual and new_quant
        new_qual = 0;
        new_quant = 0;
        // Opening default of one 1; both branches for opening bids below overwrite it.
        if ((old_qual == 0) || (old_quant == 0) || (first_bet)) {
            new_qual = 1;
            new_quant = 1;
        }//You're the first one
        // Each die of face f appends the digit f to amount[f - 1], so two 4s give 44 and three 2s
        // give 222, and a face not held stays 0. getQual reads the face back from the first digit
        // and getQuant reads the count from the digit total.
        int[] amount = new int[6];//one digit per die of each face value 1..6, then sorted descending
        for (int i = 0; i<= (hands.get(c_player).size()-1) -1 ; i++) {//subtract because the last spot is for player indicator
            switch (hands.get(c_player).get(i)) {
                case 1:
                    amount[0] *= 10;
                    amount[0] += 1;
                    break;
                case 2:
                    amount[1] *= 10;
                    amount[1] += 2;
                    break;
                case 3:
                    amount[2] *= 10;
                    amount[2] += 3;
                    break;
                case 4:
                    amount[3] *= 10;
                    amount[3] += 4;
                    break;
                case 5:
                    amount[4] *= 10;
                    amount[4] += 5;
                    break;
                case 6:
                    amount[5] *= 10;
                    amount[5] += 6;
                    break;
            }
        }
        //sort
        boolean loopSomeMore = false;
        // Bubble sort, largest first. More digits always make a larger number, so the most-held
        // face comes first, and for equal counts the higher face wins: 222 beats 66, and 44 beats
        // 22.
        do {
            loopSomeMore = false;
            for (int i = 0; i < amount.length - 1; i++) {
                if (amount[i] < amount[i + 1]) {
                    int temp = amount[i];
                    amount[i] = amount[i + 1];
                    amount[i + 1] = temp;
                    loopSomeMore = true;
                }
            }
        } while (loopSomeMore);
        //sorted
        int choice = lieOrNot(amount, hands);
        // Opening bid: whether it bluffs or not, it starts at a count of 1.
        if ((old_qual == 0) || (old_quant == 0) || (first_bet)) {//pick a lie or the greatest of own dice
            switch (choice) {
                case 1:// lie
                    // Bluff candidates are the faces the computer does not hold.
                    ArrayList<Integer> available_lie = new ArrayList<Integer>(6);
                    for (int j = 1; j < 7; j++) {
                        boolean has = false;
                        for (int jj = 0; jj < hands.get(c_player).size() - 1; jj++) {
                            if (hands.get(c_player).get(jj) == j) {
                                has = true;
                                break;
                            }
                        }
                        if (!has) {
                            available_lie.add(j);
                        }
                    }
                    new_qual = available_lie.remove(ran.nextInt(available_lie.size()));
                    new_quant = 1;
                    // About 30% of the time the bluff is raised to a count of 2, if the best
                    // face's count plus a third of all dice reaches old_quant and at least 2 dice
                    // are in play.
                    if ((ran.nextDouble() * 100.0) <= 30.0) {
                        if ((getQuant(amount[0]) + num_dice/3) >= old_quant) {
                            if (new_quant + 1 <= num_dice) {
                                new_quant++;
                            }
                        }
                    }
                    break;
                default:
                    // Truthful opening uses the most-held face, at a count of 1.
                    new_qual = getQual(amount[0]);//greatest qual
                    new_quant = 1;
                    if (((ran.nextDouble() * 100.0) <= (45.0))
                            && ((getQuant(amount[0]) + num_dice/3) >= old_quant)
                            && (new_quant + 1 <= num_dice)) {
                        new_quant++;
                    } else if ((ran.nextDouble() * 100.0) >= (95.0)) {
                        if (getQual(amount[1]) > 0)  {
                            new_qual = getQual(amount[1]);
                            new_quant = 1;
                            if ((ran.nextDouble() * 100.0) <= (45.0)) {
                                if ((getQuant(amount[1]) + num_dice/2) >= old_quant) {
                                    if (new_quant + 1 <= num_dice) {
                                        new_quant++;
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
        // This condition is the exact opposite of the opening test above, so only one of the two
        // blocks runs.
        if ((old_qual != 0) && (old_quant != 0) && (! first_bet)) {
            //gameplay is happening
            switch (choice) {
                case 1:
                    lie();
                    break;
                default:
                    // A face higher than the current bid may keep the same count, while an equal
                    // or lower face needs at least one more die to outbid.
                    if (getQual(amount[0]) > old_qual) {
                        new_qual = getQual(amount[0]);//greatest qual
                        new_quant = old_quant;
                        // About 5% of the time the bid moves to the second most-held face, and
                        // only when that face also beats old_qual.
                        if (((ran.nextDouble()*100.0) >= (95.0)) && (getQual(amount[1]) > old_qual)) {//Ppl in funk NEVER hold their dice & we are like them
                            new_qual = getQual(amount[1]);
                            if ((ran.nextDouble()*100.0) >= (75.0)) {//We are like them again
                                if (getQuant(amount[1]) == old_quant) {
                                    if (new_quant + 1 <= num_dice) {
                                        new_quant++;
                                    }
                                }
                            }
                            // This is a separate test from the one above, so on this path the
                            // count can rise by up to 2 over old_quant, but never beyond num_dice.
                            if ((getQuant(amount[1]) + num_dice/3) >= old_quant) {
                                if (new_quant + 1 <= num_dice) {
                                    new_quant++;
                                }
                            }
                        } else if ((ran.nextDouble()*100.0) <= (45)) {
                            if ((getQuant(amount[0]) + num_dice/3) >= old_quant) {
                                    if (new_quant + 1 <= num_dice) {
                                        new_quant++;
                                    }
                            }
                        }
                    } else if (getQual(amount[0]) < old_qual) {
                        new_qual = getQual(amount[0]);
                        if (old_quant + 1 <= num_dice) {
                            new_quant = old_quant + 1;
                            // About 12% of the time the face becomes the second most-held one, and
                            // then it is raised again about 35% of the time.
                            if (((ran.nextDouble()*100.0) >= 88.0) && (getQual(amount[1]) > 0)) {
                                new_qual = getQual(amount[1]);//Right var! in next "if"
                                if ((getQuant(amount[1]) + num_dice/3) >= old_quant) {
                                    if (new_quant + 1 <= num_dice) {
                                        if ((ran.nextDouble()*100.0) >= 65.0) {
                                            new_quant++;//Not extremely reliable
                                        }
                                    }
                                }
                            }
                        } else {
                            lie();
                        }
                    } else if (getQual(amount[0]) == old_qual) {
                        // The same face as the current bid, so only the count goes up.
                        new_qual = old_qual;
                        if (old_quant + 1 <= num_dice) {
                            new_quant = old_quant + 1;
                            if (((ran.nextDouble()*100.0) >= 88.0) && (getQual(amount[1]) > 0)) {//ppl keep dice often because they like them a lot
                                new_qual = getQual(amount[1]);//Right var! in next "if"
                                if ((getQuant(amount[1]) + num_dice/3) >= old_quant) {
                                    if (new_quant + 1 <= num_dice) {
                                        if ((ran.nextDouble()*100.0) >= 65.0) {
                                            new_quant++;//Not extremely reliable
                                        }
                                    }
                                }
                            } else if ((ran.nextDouble()*100.0) <= (45.0)) {
                                if ((getQuant(amount[0]) + num_dice/3) >= old_quant) {
                                    if (new_quant + 1 <= num_dice) {
                                        new_quant++;//Not common
                                    }
                                }
                            }
                        } else {
                            lie();
                        }
                    }
                    break;
            }
        }
    }
    /**
     * Bluffs with a face the computer does not hold. A higher face keeps old_quant, and an equal
     * or lower face raises the count by one. When the count is already at num_dice, it draws the
     * remaining candidates at random until one beats old_qual, and if none does, it uses old_qual
     * + 1 at the same count.
     */
    public static void lie() {
            ArrayList<Integer> available_lie = new ArrayList<Integer>(6);
            for (int j = 1; j < 7; j++) {
                boolean has = false;
                for (int jj = 0; jj < hands.get(c_player).size() - 1; jj++) {
                    if (hands.get(c_player).get(jj) == j) {
                        has = true;
                        break;
                    }
                }
                if (!has) {
                    available_lie.add(j);
                }
            }
            // The first pick is removed from the list, so the redraws below never try it again.
            new_qual = available_lie.remove(ran.nextInt(available_lie.size()));
            if (new_qual > old_qual) {
                new_quant = old_quant;
            } else if (new_qual <= old_qual) {
                if ((num_dice >= (old_quant + 1))) {
                    new_quant = old_quant + 1;
                } else if (old_quant == num_dice) {
                    boolean good_bet = false;
                    // each pass removes one candidate, so this runs until the list is empty
                    for (int i = 0; i < available_lie.size();) {
                        new_qual = available_lie.remove(ran.nextInt(available_lie.size()));
                        if (new_qual > old_qual) {
                            new_quant = old_quant;
                            good_bet = true;
                            break;
                        }
                    }
                    // Reached only when every remaining candidate was no higher than old_qual; if
                    // old_qual is 6, new_qual keeps the last candidate drawn.
                    if (! good_bet) {
                        new_quant = old_quant;
                        if ((old_qual + 1) <= 6) {
                            new_qual = old_qual + 1;
                        }
                    }
                }
            }
    }

    /**
     * Returns 1 (bluff) when a roll exceeds truthc, otherwise 0. The base truth chance is 70, or
     * 50 when the bid's face equals the computer's most-held face, and the cases below replace it
     * according to hand size and how often that face is held.
     */
    public static int lieOrNot(int[] amount, ArrayList<ArrayList<Integer>> hand) {
        double truthc = 70;
        int greatest_qual = getQual(amount[0]);
        if (old_qual == greatest_qual) {
            // we could b lying because people see the highest number,
            // if it come up.
            truthc = 50.0;
        }
        // The value is the number of own dice minus 1, so case 1 is two dice and case 5 is six
        // dice. Other sizes keep the base value. Example: four dice with the best face held twice
        // reach case 3, quantity 2, and truthc becomes 80.
        switch ((hand.get(c_player).size()-1)-1) {
            case 1:
                //2 dice
                switch (getQuant(amount[0])) {
                    case 1:
                        //pair
                        truthc = 75.0;
                        break;
                    case 2:
                        //normal
                        break;
                    case 3:
                        //normal
                        break;
                    case 4:
                        //normal
                        break;
                    case 5:
                        //normal
                        break;
                    case 6:
                        //normal
                        break;
                }
                break;
            case 2:
                //morre dice across board
                switch (getQuant(amount[0])) {
                    case 1:
                        //less truthfull because unlikely
                        truthc = 40.0;
                        break;
                    case 2:
                        //pair
                        truthc = 75.0;
                        break;
                    case 3:
                        //normal because the changes to use it are higher
                        break;
                    case 4:
                    case 5:
                    case 6:
                        //normal
                        break;
                }
                break;
            case 3:
                //morre dice across board
                switch (getQuant(amount[0])) {
                    case 1:
                        //less truthfull because unlikely
                        truthc = 70.0;
                        break;
                    case 2:
                        //pair also
                        truthc = 80.0;
                        break;
                    case 3:
                        //3
                        truthc = 90.0;
                        break;
                    case 4:
                    case 5:
                    case 6:
                        //normal
                        break;
                }
                break;
            case 4:
                //morre dice across board
                switch (getQuant(amount[0])) {
                    case 1:
                        //less truthfull because unlikely
                        truthc = 75.0;
                        break;
                    case 2:
                        //pair
                        truthc = 85.0;
                        break;
                    case 3:
                        //3
                        truthc = 90.0;
                        break;
                    case 4:
                        //4!
                        truthc = 95.0;
                        break;
                    case 5:
                    case 6:
                        //normal
                        break;
                }
                break;
            case 5:
                //morre dice across board
                switch  (getQuant(amount[0])) {
                    case 1:
                        //less truthfull because unlikely
                        truthc = 80.0;
                        break;
                    case 2:
                        //pair
                        truthc = 85.0;
                        break;
                    case 3:
                        //3
                        truthc = 90.0;
                        break;
                    case 4:
                        //4!
                        truthc = 97.0;
                        break;
                    case 5:
                        //5
                        truthc = 100.0;
                        break;
                    case 6:
                        //normal
                        break;
                }
                break;
        }
        int choice = 0;//truthful
        double random = (ran.nextDouble() * 100.0);
        // Example: with truthc 80, a roll of 85 gives 1 (bluff), about one time in five.
        if (random <= (truthc)) {
            choice = 0;//truth
        } else {
            choice = 1;//lie
        }

        return choice;
    }//END LIE IN BET!

    /**
     * Reads the face from the first digit of an encoded amount. An empty slot encodes as 0, whose
     * digit matches no case, so the result is 0.
     */
    public static int getQual (int amount) {//face value from the first digit
        int result = 0;
        char[] holder = Integer.toString(amount).toCharArray();
        switch (holder[0]) {
            case '1':
                result = 1;
                break;
            case '2':
                result = 2;
                break;
            case '3':
                result = 3;
                break;
            case '4':
                result = 4;
                break;
            case '5':
                result = 5;
                break;
            case '6':
                result = 6;
                break;
        }
        return result;
    }

    /**
     * Example: 444 gives 3. An empty slot, 0, still gives 1 because "0" is one character long.
     */
    public static int getQuant(int amount) {
        return Integer.toString(amount).length();
    }
}
