#!/usr/bin/env python3
"""Point the one-letter runtime members that the data-binding classes (com/elvodex/databinding) declare
and call at the real ViewDataBinding members, in place. The library classes and their static members
(androidx.databinding.n_2, Q1.e_2.d ...) are done by apply_names.py --include-binding; this does the
instance members, read from the call shapes:
  C() hasPendingBindings, E() invalidateAll, r() executeBindings, J(int, Object, int) onFieldChange,
  N() requestRebind, S(view) setRootTag, i(id) notifyPropertyChanged, q(X.class)
  ensureBindingComponentIsNotNull, W(id, o) updateRegistration, V(id, liveData) updateLiveDataRegistration,
  Q(binding) setContainedBinding, A() getRoot, unqualified H(...) mapBindings,
  a() of an anonymous InverseBindingListener onChange.
It also joins the callback classes of com.aa.swipe.generated.callback that the bindings name in several
ways: OnClickListener / ClickListener / BaseCallback2 and their nested Listener / ClickListener are
ClickCallback and ClickCallback.ClickListener, whose method is onClick(int, View) (implemented as
_internalCallbackOnClick, onCallbackClick, handleClick ...); the checked-change and text listeners
likewise get the one method name of their interface.
Usage: binding_members.py [--root DIR]. Running it twice changes nothing more."""
import os
import re
import sys

RULES = [
    (re.compile(r"\bboolean C\(\)"), "boolean hasPendingBindings()"),
    (re.compile(r"\bvoid E\(\)"), "void invalidateAll()"),
    (re.compile(r"\bvoid r\(\)"), "void executeBindings()"),
    (re.compile(r"\bboolean J\(int\b"), "boolean onFieldChange(int"),
    (re.compile(r"(?<![\w$])(?<!mBindingComponent\.)C\(\)"), "hasPendingBindings()"),
    (re.compile(r"(?<![\w$])(?<!mBindingComponent\.)E\(\)"), "invalidateAll()"),
    (re.compile(r"(?<![\w$])N\(\)"), "requestRebind()"),
    (re.compile(r"(?<![\w$.])(?<!this\.)r\(\)"), "executeBindings()"),
    (re.compile(r"(?<![\w$])S\("), "setRootTag("),
    (re.compile(r"(?<![\w$.])i\((?=\d+\)|BR\.)"), "notifyPropertyChanged("),
    (re.compile(r"(?<=this\.)i\((?=\d+\)|BR\.)"), "notifyPropertyChanged("),
    (re.compile(r"(?<![\w$.])q\((?=[\w.]+\.class\))"), "ensureBindingComponentIsNotNull("),
    (re.compile(r"(?<=this\.)q\((?=[\w.]+\.class\))"), "ensureBindingComponentIsNotNull("),
    (re.compile(r"(?<![\w$.])W\("), "updateRegistration("),
    (re.compile(r"(?<=this\.)W\("), "updateRegistration("),
    (re.compile(r"(?<![\w$.])V\("), "updateLiveDataRegistration("),
    (re.compile(r"(?<=this\.)V\("), "updateLiveDataRegistration("),
    (re.compile(r"(?<![\w$.])Q\("), "setContainedBinding("),
    (re.compile(r"(?<=this\.)Q\("), "setContainedBinding("),
    (re.compile(r"(?<![\w$])A\(\)"), "getRoot()"),
    (re.compile(r"(?<![\w$.])H\("), "mapBindings("),
]
# The getters of the app's generated DataBindingComponent, one per class of instance binding adapters,
# read from the methods called on each result and the classes passed to ensureBindingComponentIsNotNull.
# c() (setHintText, setOnImeDoneListener) and g() (applyLayoutVersionTwo) name no class in the tree: left.
GETTERS = {"a": "getSwipeCardBindings", "b": "getUserThumbnailBindingAdapter", "d": "getImageLoader",
           "e": "getViewStyler", "f": "getSocialViewStyler", "h": "getCountDownBindings",
           "i": "getGenericImageBindingAdapter", "j": "getLottieBindings"}
COMPONENT = [(re.compile(r"\bmBindingComponent\.%s\(\)" % k), "mBindingComponent.%s()" % v) for k, v in GETTERS.items()]
CALLBACKS = [
    (re.compile(r"import com\.aa\.swipe\.generated\.callback\.(?:OnClickListener|ClickListener|BaseCallback2);"),
     "import com.aa.swipe.generated.callback.ClickCallback;"),
    (re.compile(r"\b(?:(com\.aa\.swipe\.generated\.callback\.)|(?<![\w.]))(?:OnClickListener|ClickListener|BaseCallback2)\.(?:Listener|ClickListener)\b"),
     r"\1ClickCallback.ClickListener"),
    (re.compile(r"\bClickCallback\.Listener\b"), "ClickCallback.ClickListener"),
    (re.compile(r"\bnew (com\.aa\.swipe\.generated\.callback\.)?(?:OnClickListener|ClickListener|BaseCallback2)\(this,"),
     r"new \1ClickCallback(this,"),
    (re.compile(r"\bCheckedChangeCallback\.Listener\b"), "CheckedChangeCallback.CheckedChangeListener"),
    (re.compile(r"\b(?:_internalCallbackOnClick|onCallbackClick|handleClick|onButtonClick|onClickCallback|onDialogAction"
                r"|onViewClicked|handleCallback)(\(\s*(?:final\s+)?int \w+\s*,\s*(?:final\s+)?(?:@\w+\s+)?(?:android\.view\.)?View \w+\))"),
     r"onClick\1"),
    (re.compile(r"\bhandleCheckedChange(\(\s*int \w+\s*,\s*(?:android\.widget\.)?CompoundButton )"), r"onCheckedChanged\1"),
    (re.compile(r"\b(?:_internalCallbackOnCheckedChanged|onRadioChecked)(\(\s*int \w+\s*,\s*(?:android\.widget\.)?RadioGroup )"),
     r"onCheckedChanged\1"),
    (re.compile(r"\b_internalCallbackAfterTextChanged(\(\s*int \w+\s*,\s*(?:android\.text\.)?Editable )"), r"onAfterTextChanged\1"),
]
LISTENER_A = re.compile(r"(new (?:androidx\.databinding\.)?InverseBindingListener\(\)\s*\{(?:\s*@Override)?\s*public void )a\(\)")


def main():
    root = sys.argv[sys.argv.index("--root") + 1] if "--root" in sys.argv else "."
    changed = 0
    for sd in ("src/main/java", "src/unbuilt/java"):
        base = os.path.join(root, sd, "com/elvodex/databinding")
        if not os.path.isdir(base):
            continue
        for name in sorted(os.listdir(base)):
            if not name.endswith(".java"):
                continue
            path = os.path.join(base, name)
            text = open(path, encoding="utf-8").read()
            new = LISTENER_A.sub(r"\1onChange()", text)
            for pattern, repl in RULES + CALLBACKS + COMPONENT:
                new = pattern.sub(repl, new)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)
                changed += 1
    print("changed files:", changed)


if __name__ == "__main__":
    main()
